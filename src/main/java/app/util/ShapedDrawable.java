package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A {@link MaterialShapeDrawable} for the card helper: its shape model kept as a {@link ShapeModel},
 * the card's shadow colour, the shadow's bitmap mode applied at the next draw, and its bounds open
 * to the helper.
 */
public class ShapedDrawable extends MaterialShapeDrawable {
    /** The drawable's state as the card helper reads it: the current shape model. */
    public final State state = new State();
    /**
     * Whether the shadow is drawn as a bitmap on older devices (MaterialShapeDrawable's shadow
     * compatibility mode); the card helper writes it and it is applied at the next draw.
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

    @Override
    public RectF getBoundsAsRectF() {
        return super.getBoundsAsRectF();
    }

    public static final class State {
        public ShapeModel model;
    }
}
