/*
 * Wraps a drawable in fixed insets while reporting no minimum size and no padding, so a view using
 * it is neither enlarged nor padded by those insets.
 */
package app.cardview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.annotation.NonNull;

/**
 * An InsetDrawable that never reports an intrinsic minimum or padding to the framework.
 */
public final class NoMinInsetDrawable extends InsetDrawable {


    public NoMinInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    @Override
    public final int getMinimumHeight() {
        return -1;
    }

    @Override
    public final int getMinimumWidth() {
        return -1;
    }

    @Override
    public final boolean getPadding(@NonNull Rect rect) {
        // Returning false leaves the given rect untouched.
        return false;
    }
}
