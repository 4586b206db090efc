package app.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Material's {@link MaterialShapeDrawable} under the names the card helper copy calls. */
public class ShapedDrawable extends MaterialShapeDrawable {

    public ShapedDrawable() {
        super();
    }

    public ShapedDrawable(ShapeAppearanceModel model) {
        super(model);
    }

    public ShapedDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void initElevationOverlay(Context context) {
        initializeElevationOverlay(context);
    }

    /** The card background's shadow colour. */
    public void applyShadowColor() {
        setShadowColor(Color.DKGRAY);
    }
}
