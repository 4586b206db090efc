package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.gms.internal.ads.tz0;
import com.google.android.material.button.MaterialButton;
import com.galnobex.R;

import java.util.WeakHashMap;

import app.ui2.z0_2;

import app.util.g_2;
import app.util.h_2;
import app.util.k_2;
import app.util.v_2;

/**
 * Builds the button background as a ripple over an inset pair of shape layers, with
 * backgroundLayer as the ripple mask.
 */
public final class MaterialButtonHelper {
    public int cornerRadius;
    public boolean hasCustomFill = false;
    public boolean updatingPadding = false;
    public ColorStateList backgroundTint;
    public h_2 backgroundLayer;
    public boolean checkable;
    public final MaterialButton button;
    public boolean isToggleEnabled = false;
    public RippleDrawable rippleDrawable;
    public int rippleElevation;
    public ColorStateList rippleColor;
    public PorterDuff.Mode rippleMode;
    public k_2 shapeAppearance;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public boolean shouldDrawBackground = true;

    public MaterialButtonHelper(MaterialButton materialButton, k_2 shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * Returns null before the first build or when the ripple has one layer. With more than two
     * layers the shape is at index 2, otherwise at index 1.
     */
    public final v_2 getRippleLayer() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        return this.rippleDrawable.getNumberOfLayers() > 2 ? (v_2) this.rippleDrawable.getDrawable(2) : (v_2) this.rippleDrawable.getDrawable(1);
    }

    // true selects the surface-colored stroke layer, false the main shape layer
    public final h_2 getBackgroundLayer(boolean surface) {
        // Ripple layer 0 is the inset wrapper. Inside it, index 0 is the surface layer and index 1
        // the main layer, as built in updateInternalBackground.
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            return (h_2) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
        }
        return null;
    }

    /**
     * The model is stored even before any background exists, so the next rebuild uses it. Layers
     * that already exist are updated in place.
     */
    public final void setShapeAppearance(k_2 shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        if (getBackgroundLayer(false) != null) {
            getBackgroundLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getBackgroundLayer(true) != null) {
            getBackgroundLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getRippleLayer() != null) {
            getRippleLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Shifts the padding by the change in inset so content keeps its place. Example: padding 10
     * with the top inset going from 4 to 6 gives padding 12.
     */
    public final void updatePadding(int top, int bottom) {
        WeakHashMap weakHashMap = z0_2.a;
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();

        // The old insets are captured before overwriting, because the padding delta needs them.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;

        this.insetBottom = bottom;
        this.insetTop = top;

        // While updatingPadding is set the rebuild is skipped, but the new insets are still kept
        // for the next one.
        if (!this.updatingPadding) {
            updateInternalBackground();
        }

        materialButton.setPaddingRelative(paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    /**
     * Each call replaces the whole ripple, so layer references taken earlier no longer belong to
     * the shown background.
     */
    public final void updateInternalBackground() {
        h_2 materialShapeDrawable = new h_2(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        materialShapeDrawable.k(materialButton.getContext());
        i0.a_2.h(materialShapeDrawable, this.rippleColor);

        PorterDuff.Mode mode = this.rippleMode;
        if (mode != null) {
            i0.a_2.i(materialShapeDrawable, mode);
        }

        float width = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        materialShapeDrawable.q.k = width;
        materialShapeDrawable.invalidateSelf();
        g_2 state = materialShapeDrawable.q;
        // The stroke color is assigned and the state refreshed only when the list reference
        // changes.
        if (state.d != colorStateList) {
            state.d = colorStateList;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }

        h_2 materialShapeDrawable2 = new h_2(this.shapeAppearance);
        // Tint 0 is fully transparent, so this layer contributes only its stroke.
        materialShapeDrawable2.setTint(0);

        float width2 = this.strokeWidth;
        // The surface color outlines the shape only with a custom fill; otherwise the stroke color
        // is 0, which is transparent.
        int surfaceColor = this.hasCustomFill ? tz0.i(materialButton, R.attr.colorSurface) : 0;
        materialShapeDrawable2.q.k = width2;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
        g_2 state2 = materialShapeDrawable2.q;
        if (state2.d != surfaceColors) {
            state2.d = surfaceColors;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }

        this.backgroundLayer = new h_2(this.shapeAppearance);
        i0.a_2.g(this.backgroundLayer, -1);
        // LayerDrawable draws in order, so the main layer covers the surface layer.
        // getBackgroundLayer depends on these indices.
        RippleDrawable rippleDrawable = new RippleDrawable(v4.a_2.b(this.backgroundTint), new InsetDrawable(new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.backgroundLayer);
        this.rippleDrawable = rippleDrawable;
        materialButton.setInternalBackground(rippleDrawable);

        // This is fetched through rippleDrawable, so it must follow the assignment above.
        h_2 backgroundLayer = getBackgroundLayer(false);
        if (backgroundLayer != null) {
            backgroundLayer.m(this.rippleElevation);
            // Copies the button's current state so the fresh layer does not start in its default
            // state.
            backgroundLayer.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colors without rebuilding and does nothing before the first
     * build. The surface layer is touched only when the main layer exists.
     */
    public final void updateTintedLayers() {
        h_2 backgroundLayer = getBackgroundLayer(false);
        h_2 backgroundLayer2 = getBackgroundLayer(true);
        if (backgroundLayer != null) {
            float width = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            backgroundLayer.q.k = width;
            backgroundLayer.invalidateSelf();
            g_2 state = backgroundLayer.q;
            if (state.d != colorStateList) {
                state.d = colorStateList;
                backgroundLayer.onStateChange(backgroundLayer.getState());
            }
            if (backgroundLayer2 != null) {
                float width2 = this.strokeWidth;
                int surfaceColor = 0;
                if (this.hasCustomFill) {
                    surfaceColor = tz0.i(this.button, R.attr.colorSurface);
                }
                backgroundLayer2.q.k = width2;
                backgroundLayer2.invalidateSelf();
                ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
                g_2 state2 = backgroundLayer2.q;
                if (state2.d != surfaceColors) {
                    state2.d = surfaceColors;
                    backgroundLayer2.onStateChange(backgroundLayer2.getState());
                }
            }
        }
    }
}
