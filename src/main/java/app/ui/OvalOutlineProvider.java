/*
 * Gives a view an oval outline that fills its current bounds.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import checks.Checks;

/**
 * 把视图裁剪成正圆的 outline provider.
 */
public final class OvalOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        Checks.parameterNotNull("view", view);
        Checks.parameterNotNull("outline", outline);
        // Width and height are read on each call. A 100 by 60 view gets an ellipse, and only a
        // square view gets a true circle.
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
