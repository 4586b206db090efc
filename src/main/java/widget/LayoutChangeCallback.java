package widget;

import android.view.View;

import app.tasks.ProfileFragment;

/**
 * The profile's layout-change listener, waiting for a real layout: once laid out, it removes
 * itself and loads the profile's banner if one is still pending.
 */
public final class LayoutChangeCallback implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object owner;

    public LayoutChangeCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        ProfileFragment fragment = (ProfileFragment) owner;
        if (fragment.binding != null && fragment.isAdded() && fragment.pendingLayout
                && fragment.isVisible()) {
            fragment.loadAdWhenLaidOut();
        }
    }
}
