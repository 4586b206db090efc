package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Material's {@link MaterialShapeDrawable} under the names the card and button helper copies call. */
public class ShapedDrawable extends MaterialShapeDrawable {
    /**
     * The drawable's state as the copies read it: the current shape model, and the stroke width
     * ({@code k}) and colour ({@code d}) that the button copy writes directly and then applies
     * through invalidateSelf / onStateChange, as MaterialShapeDrawable's own setters do.
     */
    public final State state = new State();
    public final State q = state;
    /**
     * Whether the shadow is drawn as a bitmap on older devices (MaterialShapeDrawable's shadow
     * compatibility mode); the card copy writes it and it is applied at the next draw.
     */
    public boolean shadowAsBitmap = true;

    public ShapedDrawable() {
        super();
        state.model = new ShapeModel(getShapeAppearanceModel());
        state.k = getStrokeWidth();
        state.d = getStrokeColor();
    }

    public ShapedDrawable(ShapeAppearanceModel model) {
        super(model);
        state.model = new ShapeModel(getShapeAppearanceModel());
        state.k = getStrokeWidth();
        state.d = getStrokeColor();
    }

    public ShapedDrawable(ShapeModel model) {
        this(model.model);
    }

    public ShapedDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        state.model = new ShapeModel(getShapeAppearanceModel());
        state.k = getStrokeWidth();
        state.d = getStrokeColor();
    }

    public void initElevationOverlay(Context context) {
        initializeElevationOverlay(context);
    }

    /** The card background's shadow colour. */
    public void applyShadowColor() {
        setShadowColor(Color.DKGRAY);
    }

    public void k(Context context) {
        initializeElevationOverlay(context);
    }

    public void m(float elevation) {
        setElevation(elevation);
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        if (q != null) {
            q.k = strokeWidth;
        }
        super.setStrokeWidth(strokeWidth);
    }

    @Override
    public void setStrokeColor(ColorStateList strokeColor) {
        if (q != null) {
            q.d = strokeColor;
        }
        super.setStrokeColor(strokeColor);
    }

    @Override
    public void draw(Canvas canvas) {
        setShadowBitmapDrawingEnable(shadowAsBitmap);
        super.draw(canvas);
    }

    /** Applies a stroke width written to {@code q.k}. */
    @Override
    public void invalidateSelf() {
        if (q != null && q.k != getStrokeWidth()) {
            super.setStrokeWidth(q.k);
            return;
        }
        super.invalidateSelf();
    }

    /** Applies a stroke colour written to {@code q.d}. */
    @Override
    public boolean onStateChange(int[] stateSet) {
        if (q != null && q.d != getStrokeColor()) {
            super.setStrokeColor(q.d);
        }
        return super.onStateChange(stateSet);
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
        public float k;
        public ColorStateList d;
    }
}
