/*
 * Runnable that does one of two layout jobs, chosen by mode. With mode 0 it resizes target to
 * root's current width and height. Any other mode asks for window insets to be dispatched again to
 * root, target and target's statusBarSpacer child. Mode 0 re-posts a fresh copy of itself on root
 * until root has a positive size, so it can run several times before it takes effect.
 */
package app.finance;

import android.view.View;
import android.view.ViewGroup;

import com.galnobex.R;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarSpacerTask implements Runnable {
    public final View root;
    public final View target;
    public final int mode;

    public StatusBarSpacerTask(View root, View target, int mode) {
        this.mode = mode;
        this.root = root;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        View target = this.target;
        View root = this.root;
        switch (mode) {
            case 0:
                // match the target's size to the foreground, retrying until it has been laid out
                Intrinsics.checkNotNullParameter(root, "$foreground");
                Intrinsics.checkNotNullParameter(target, "$delete");
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                    // Layout params are set only when the size actually differs. This avoids a
                    // needless layout pass when the target already matches.
                    if (layoutParams.width != root.getWidth() || layoutParams.height != root.getHeight()) {
                        layoutParams.width = root.getWidth();
                        layoutParams.height = root.getHeight();
                        target.setLayoutParams(layoutParams);
                        return;
                    }
                    return;
                }
                // Either dimension being zero means root has not been laid out yet. Posting to
                // root queues the retry on the view's thread after the pending layout.
                root.post(new StatusBarSpacerTask(root, target, 0));
                return;
            default:
                Intrinsics.checkNotNullParameter(root, "$root");
                // Requesting insets on root, target and the spacer in turn makes each re-run its
                // inset listeners, such as a status bar height update.
                ViewCompat.requestApplyInsets(root);
                ViewCompat.requestApplyInsets(target);
                View spacer = target.findViewById(R.id.statusBarSpacer);
                // Target may have no child with this id, in which case only root and target are
                // refreshed.
                if (spacer != null) {
                    ViewCompat.requestApplyInsets(spacer);
                }
                return;
        }
    }
}
