package app.bills.ui;

import android.view.View;

/** Posted 40 ms after a row's long-press haptic (kind 1): the row drops its pressed look. */
public final class LongPressFollowUp implements Runnable {
    public final View view;
    public final int kind;

    public LongPressFollowUp(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setPressed(false);
    }
}
