package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Material's {@link MaterialShapeDrawable} under the names the card helper copy calls. */
public class ShapedDrawable extends MaterialShapeDrawable {
    /** The drawable's state as the card copy reads it: the current shape model. */
    public final State state = new State();
    /**
     * Whether the shadow is drawn as a bitmap on older devices (MaterialShapeDrawable's shadow
     * compatibility mode); the card copy writes it and it is applied at the next draw.
     */
    public boolean shadowAsBitmap = true;

    public ShapedDrawable() {
        super();
        state.model = new ShapeModel(getShapeAppearanceModel());
    }

    public ShapedDrawable(ShapeAppearanceModel model) {
        super(model);
        state.model = new ShapeModel(getShapeAppearanceModel());
    }

    public ShapedDrawable(ShapeModel model) {
        this(model.model);
    }

    public ShapedDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        state.model = new ShapeModel(getShapeAppearanceModel());
    }

    public void initElevationOverlay(Context context) {
        initializeElevationOverlay(context);
    }

    /** The card background's shadow colour. */
    public void applyShadowColor() {
        setShadowColor(Color.DKGRAY);
    }

    @Override
    public void draw(Canvas canvas) {
        setShadowBitmapDrawingEnable(shadowAsBitmap);
        super.draw(canvas);
    }

    public void setShapeAppearanceModel(ShapeModel model) {
        setShapeAppearanceModel(model.model);
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        super.setShapeAppearanceModel(model);
        if (state != null) {
            state.model = new ShapeModel(model);
        }
    }

    public float getTopLeftCornerSize() {
        return getTopLeftCornerResolvedSize();
    }

    public RectF getBoundsRect() {
        return getBoundsAsRectF();
    }

    public static final class State {
        public ShapeModel model;
    }
}
