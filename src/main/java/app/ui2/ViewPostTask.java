package app.ui2;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Posted view work. Kind 2 asks for the window insets again once the view is attached and laid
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
        }
    }
}
