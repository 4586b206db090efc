/*
 * Builds and updates a MaterialButton's layered background from the shape, tint, stroke, ripple
 * and inset values held in its fields. updateInternalBackground creates the whole RippleDrawable
 * and stores it in rippleDrawable. The getters search inside that drawable, so they return null
 * until it has run, and setShapeAppearance and updateTintedLayers then change no layers.
 * updatePadding changes the insets and shifts the button's padding to match.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.ripple.RippleUtils;
import com.galnobex.R;

import java.util.WeakHashMap;


import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

/**
 * Builds the button background as a ripple over an inset pair of shape layers, with
 * maskDrawable as the ripple mask.
 */
public final class MaterialButtonHelper {
    public int cornerRadius;
    /**
     * When true, the surface layer's stroke takes the theme's colorSurface; when false, the stroke
     * is transparent.
     */
    public boolean shouldDrawSurfaceColorStroke = false;
    /**
     * While true, updatePadding stores new insets without rebuilding the background.
     */
    public boolean backgroundOverwritten = false;
    public ColorStateList rippleColor;
    public MaterialShapeDrawable maskDrawable;
    public boolean checkable;
    public final MaterialButton button;
    public boolean isToggleEnabled = false;
    public RippleDrawable rippleDrawable;
    public int elevation;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList strokeColor;
    public int strokeWidth;
    /**
     * Pixel insets around the shape layers inside the ripple, changed through updatePadding.
     */
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public boolean shouldDrawBackground = true;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * The ripple built here has two layers, the content at 0 and the mask at 1, so index 1 is
     * returned; index 2 is used only when a third layer exists.
     */
    public final Shapeable getMaskDrawable() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        return this.rippleDrawable.getNumberOfLayers() > 2 ? (Shapeable) this.rippleDrawable.getDrawable(2) : (Shapeable) this.rippleDrawable.getDrawable(1);
    }

    // true selects the surface-colored stroke layer, false the main shape layer
    public final MaterialShapeDrawable getBackgroundLayer(boolean surface) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // Layer 0 is the InsetDrawable; its inner LayerDrawable holds the surface layer at
            // index 0 and the main shape at 1, the order of the array in updateInternalBackground.
            return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
        }
        return null;
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        // Kept even before a build, so the next updateInternalBackground uses it; existing layers
        // and the mask take it at once.
        this.shapeAppearance = shapeAppearanceModel;
        if (getBackgroundLayer(false) != null) {
            getBackgroundLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getBackgroundLayer(true) != null) {
            getBackgroundLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getMaskDrawable() != null) {
            getMaskDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Example: insetTop 6 and paddingTop 20, then updatePadding(10, b) with b equal to the current
     * insetBottom rebuilds with a top inset of 10 and sets paddingTop to 20 + 10 - 6 = 24.
     */
    public final void updatePadding(int top, int bottom) {
        MaterialButton materialButton = this.button;
        // Padding is read before the insets change, so the shift is relative to the padding in
        // place at the call.
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();

        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;

        this.insetBottom = bottom;
        this.insetTop = top;

        // While backgroundOverwritten is set the rebuild is skipped, but the new insets are still kept
        // for the next one.
        if (!this.backgroundOverwritten) {
            updateInternalBackground();
        }

        materialButton.setPaddingRelative(paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateInternalBackground() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        materialShapeDrawable.initializeElevationOverlay(materialButton.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTint);

        PorterDuff.Mode mode = this.backgroundTintMode;
        // A null mode keeps the drawable's default tint mode.
        if (mode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, mode);
        }

        float width = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        materialShapeDrawable.setStrokeWidth(width);
        materialShapeDrawable.invalidateSelf();
        // The color list is compared by reference, so an equal but distinct list is still
        // assigned.
        if (materialShapeDrawable.getStrokeColor() != colorStateList) {
            materialShapeDrawable.setStrokeColor(colorStateList);
        }

        MaterialShapeDrawable surfaceLayer = new MaterialShapeDrawable(this.shapeAppearance);
        // Tint 0 makes the fill transparent, so this layer draws only its stroke.
        surfaceLayer.setTint(0);

        float width2 = this.strokeWidth;
        int surfaceColor = this.shouldDrawSurfaceColorStroke ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : 0;
        surfaceLayer.setStrokeWidth(width2);
        surfaceLayer.invalidateSelf();
        ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
        if (surfaceLayer.getStrokeColor() != surfaceColors) {
            surfaceLayer.setStrokeColor(surfaceColors);
        }

        this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // -1 is opaque white; the mask acts through its shape and alpha, so the ripple stays
        // inside the button's outline.
        DrawableCompat.setTint(this.maskDrawable, -1);
        RippleDrawable rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceLayer, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
        this.rippleDrawable = rippleDrawable;
        // MaterialButton.setInternalBackground is package-private; the library sets the ripple as
        // the button's background there.

        MaterialShapeDrawable backgroundLayer = getBackgroundLayer(false);
        if (backgroundLayer != null) {
            backgroundLayer.setElevation(this.elevation);
            // Copies the button's current drawable state, so the new layer's tint matches states
            // such as pressed or disabled right away.
            backgroundLayer.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colors to the existing layers without rebuilding them; does
     * nothing before the first build.
     */
    public final void updateTintedLayers() {
        MaterialShapeDrawable backgroundLayer = getBackgroundLayer(false);
        MaterialShapeDrawable surfaceLayer = getBackgroundLayer(true);
        if (backgroundLayer != null) {
            float width = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            backgroundLayer.setStrokeWidth(width);
            backgroundLayer.invalidateSelf();
            if (backgroundLayer.getStrokeColor() != colorStateList) {
                backgroundLayer.setStrokeColor(colorStateList);
            }
            if (surfaceLayer != null) {
                float width2 = this.strokeWidth;
                int surfaceColor = 0;
                if (this.shouldDrawSurfaceColorStroke) {
                    surfaceColor = MaterialColors.getColor(this.button, R.attr.colorSurface);
                }
                surfaceLayer.setStrokeWidth(width2);
                surfaceLayer.invalidateSelf();
                ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
                if (surfaceLayer.getStrokeColor() != surfaceColors) {
                    surfaceLayer.setStrokeColor(surfaceColors);
                }
            }
        }
    }
}
