package app.ui2;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Posted view work. Kind 1, posted 40 ms after a bill row's long-press haptic, lets the row drop
 * its pressed look. Kind 2 asks for the window insets again once the view is attached and laid
 * out, so listeners installed during setContentView see real values.
 */
public final class ViewPostTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewPostTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 2) {
            ViewCompat.requestApplyInsets(this.view);
        } else if (this.kind == 1) {
            this.view.setPressed(false);
        }
    }
}
