/*
 * Builds and maintains the drawables behind a MaterialCardView. The constructor creates the shaped
 * background from the card style, applies an XML corner radius and resolves motion timing.
 * setShapeAppearance keeps the background, foreground shape and ripple mask on one shape model.
 * updateForeground chooses between the plain foreground shape and a lazily built layer of ripple,
 * foreground shape and checked icon. wrapWithInset wraps drawables in insets that leave room for
 * compat-padding shadows, and the checked icon is faded by animateCheckedState through
 * AnimatorUpdater and placed by updateLayerInsets from gravity and the padding fields.
 */
package app.cardview;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import cardbase.MaterialCardView;
import com.galnobex.R;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import app.util.ShapeModel;
import app.util.ShapedDrawable;

import binding.CardViewDelegate;
import builder.ShapeModelBuilder;
import cardbase.RoundedBackground;
import cardbase.ShadowPadding;
import com.google.android.material.shape.CornerTreatment;
import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.material.motion.MotionUtils;

/**
 * Helper for {@link MaterialCardView} that manages its background, foreground, ripple and checked
 * icon drawables.
 */
public final class CardViewHelper {
    /**
     * About 0.7071, so 1 - cos45 is about 0.2929, the rounded-corner factor used by getShapeInset
     * and updateContentInsets.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45.0));
    /**
     * Placeholder for the checked layer when no checked icon is set. Only created on API 28 and
     * below; on newer devices this is {@code null}.
     */
    @Nullable
    public static final ColorDrawable legacyShadowDrawable =
            Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;

    public final MaterialCardView cardView;
    /**
     * Wrapped as the card background by updateBackground; its resolved corner sizes feed
     * getCornerInset.
     */
    public final ShapedDrawable cardBackground;
    @Nullable
    public final ShapedDrawable foregroundShape;
    /**
     * Added to every side of the content padding in updateContentInsets.
     */
    public final Rect bounds = new Rect();
    public final TimeInterpolator motionInterpolator;
    /**
     * Theme duration for checking the card, or 300 ms if the theme gives none.
     */
    public final int durationShort2;
    /**
     * Theme duration for unchecking the card, or 300 ms if the theme gives none.
     */
    public final int durationShort1;
    /**
     * When true, updateBackground leaves the card's background as it is.
     */
    public boolean backgroundSet = false;
    public boolean checked;
    /**
     * Checked-icon fade progress, from 0 (hidden) to 1 (shown); each new animation starts from it.
     */
    public float checkedProgress = 0.0f;
    /**
     * Foreground drawable currently applied to the card.
     */
    public Drawable foregroundDrawable;
    public Drawable checkedDrawable;
    /**
     * Built once by createLayerDrawable; index 2 holds the checked icon.
     */
    public LayerDrawable checkedLayer;
    public ShapeModel shapeAppearanceModel;
    public ColorStateList rippleColor;
    public ColorStateList checkedIconTint;
    public ColorStateList backgroundTint;
    public RippleDrawable rippleDrawable;
    @Nullable
    public ShapedDrawable rippleShape;
    /**
     * Only one flip animation runs at a time; starting a new one cancels the old one.
     */
    public ValueAnimator flipAnimator;
    /**
     * paddingStart and paddingEnd, together with gravity, place the checked icon in
     * updateLayerInsets.
     */
    public int paddingStart;
    public int paddingEnd;
    /**
     * Only the Gravity.END and Gravity.BOTTOM bits are read, to choose the icon's corner.
     */
    public int gravity;
    public int paddingTop;

    public CardViewHelper(MaterialCardView materialCardView, AttributeSet attributeSet) {
        cardView = materialCardView;

        cardBackground =
                new ShapedDrawable(
                        materialCardView.getContext(),
                        attributeSet,
                        R.attr.materialCardViewStyle,
                        R.style.Widget_MaterialComponents_CardView);
        cardBackground.initializeElevationOverlay(materialCardView.getContext());
        cardBackground.applyShadowColor();
        // Starts from the model the style produced, so only the corner sizes below are replaced.
        ShapeModelBuilder builder = cardBackground.state.model.toBuilder();

        TypedArray materialCardViewAttributes =
                materialCardView
                        .getContext()
                        .obtainStyledAttributes(
                                attributeSet, R.styleable.CardView, R.attr.materialCardViewStyle, R.style.CardView);

        // A corner radius given in XML applies to all four corners.
        if (materialCardViewAttributes.hasValue(3)) {
            float cornerRadius = materialCardViewAttributes.getDimension(3, 0.0f);
            builder.topLeftSize = new AbsoluteCornerSize(cornerRadius);
            builder.topRightSize = new AbsoluteCornerSize(cornerRadius);
            builder.bottomRightSize = new AbsoluteCornerSize(cornerRadius);
            builder.bottomLeftSize = new AbsoluteCornerSize(cornerRadius);
        }

        foregroundShape = new ShapedDrawable();
        // Applies the model to the background and foreground; the ripple mask does not exist yet
        // and takes the stored model later in createLayerDrawable.
        setShapeAppearance(builder.build());

        motionInterpolator =
                MotionUtils.resolveThemeInterpolator(
                        cardView.getContext(),
                        R.attr.motionEasingLinearInterpolator,
                        AnimationUtils.LINEAR_INTERPOLATOR);

        durationShort2 =
                MotionUtils.resolveThemeDuration(
                        cardView.getContext(),
                        R.attr.motionDurationShort2,
                        300);

        durationShort1 =
                MotionUtils.resolveThemeDuration(
                        cardView.getContext(),
                        R.attr.motionDurationShort1,
                        300);

        // Recycled last, after every attribute has been read.
        materialCardViewAttributes.recycle();
    }

    /**
     * Returns the amount of padding/inset for a card corner based on the corner family and size. For
     * example, rounded corners return about 29% of the corner size and cut corners return half of it.
     */
    public static float getShapeInset(CornerTreatment cornerTreatment, float cornerSize) {
        if (cornerTreatment instanceof RoundedCornerTreatment) {
            // Example: a 16-px rounded corner gives (1 - 0.7071) * 16, about 4.69.
            return (float) ((1 - cos45) * cornerSize);
        } else if (cornerTreatment instanceof CutCornerTreatment) {
            return cornerSize / 2;
        }

        // Any other corner treatment adds no inset.
        return 0;
    }

    /**
     * Returns the maximum amount of padding/inset for any corner.
     */
    public final float getCornerInset() {
        // Top-left uses the drawable's own resolved size, while the other three resolve against
        // the current bounds. Example: rounded corners of 8, 8, 16 and 16 px give max(2.34, 2.34,
        // 4.69, 4.69) = 4.69.
        return Math.max(
                Math.max(
                        getShapeInset(shapeAppearanceModel.topLeft, cardBackground.getTopLeftCornerResolvedSize()),
                        getShapeInset(shapeAppearanceModel.topRight,
                                cardBackground.state.model.topRightSize.resolve(cardBackground.getBoundsAsRectF()))),
                Math.max(
                        getShapeInset(shapeAppearanceModel.bottomRight,
                                cardBackground.state.model.bottomRightSize.resolve(cardBackground.getBoundsAsRectF())),
                        getShapeInset(shapeAppearanceModel.bottomLeft,
                                cardBackground.state.model.bottomLeftSize.resolve(cardBackground.getBoundsAsRectF()))));
    }

    /**
     * Returns the same layer on every call after the first. The ripple, with rippleColor and the
     * shape-matched rippleShape as its mask, is also built only once.
     */
    public final LayerDrawable createLayerDrawable() {
        if (rippleDrawable == null) {
            rippleShape = new ShapedDrawable(shapeAppearanceModel);
            rippleDrawable = new RippleDrawable(this.rippleColor, null, rippleShape);
        }
        // This call will create a new layer drawable for mutation and save it in checked layer field.
        if (checkedLayer == null) {
            checkedLayer =
                    new LayerDrawable(
                            new Drawable[]{rippleDrawable, foregroundShape, checkedDrawable});
            // The id lets setCheckedIconDrawable swap the icon in place.
            checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
        }

        return checkedLayer;
    }

    /** Wraps the given drawable in an inset that leaves room for the compat padding. */
    public final NoMinInsetDrawable wrapWithInset(Drawable drawable) {
        // Insets stay 0 when compat padding is off. Example: a max elevation of 4 with no corner
        // padding gives vertical ceil(6) = 6 and horizontal 4; adding a corner inset of 4.69 gives
        // 11 and 9.
        int verticalInset = 0;
        int horizontalInset = 0;
        if (cardView.getUseCompatPadding()) {
            verticalInset =
                    (int)
                            Math.ceil(
                                    (cardView.getMaxCardElevation() * 1.5f)
                                            + (shouldPadCorners() ? getCornerInset() : 0));
            horizontalInset =
                    (int) Math.ceil(cardView.getMaxCardElevation() + (shouldPadCorners() ? getCornerInset() : 0));
        }
        return new NoMinInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    /**
     * Positions the checked-icon layer inside a card of the given width and height; it does
     * nothing until createLayerDrawable has built the layer.
     */
    public final void updateLayerInsets(int width, int height) {
        if (checkedLayer != null) {
            int heightPadding;
            int widthPadding;
            if (cardView.getUseCompatPadding()) {
                // Twice the inset used by wrapWithInset, one for each side; a max elevation of 4
                // with no corner padding gives 12 vertical and 8 horizontal.
                heightPadding =
                        (int)
                                Math.ceil(
                                        ((cardView.getMaxCardElevation() * 1.5f)
                                                + (shouldPadCorners() ? getCornerInset() : 0)) * 2.0f);
                widthPadding =
                        (int) Math.ceil((cardView.getMaxCardElevation() + (shouldPadCorners() ? getCornerInset() : 0)) * 2.0f);
            } else {
                heightPadding = 0;
                widthPadding = 0;
            }

            // Gravity decides which corner the checked icon sticks to; all other edges get the rest.
            final int leftInset;
            // Example for top-end gravity, width 300, paddingStart 16, paddingEnd 24 and no compat
            // padding: the left inset is 260 and the right inset is 16, leaving a 24-px-wide slot
            // 16 px from the right edge. The top inset is 16 and the bottom is height - 40.
            if ((gravity & Gravity.END) == Gravity.END) {
                leftInset = width - paddingStart - paddingEnd - widthPadding;
            } else {
                leftInset = paddingStart;
            }
            final int bottomInset = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM
                    ? paddingStart
                    : height - paddingStart - paddingEnd - heightPadding;
            final int rightInset;
            if ((gravity & Gravity.END) == Gravity.END) {
                rightInset = paddingStart;
            } else {
                rightInset = width - paddingStart - paddingEnd - widthPadding;
            }
            final int topInset = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM
                    ? height - paddingStart - paddingEnd - heightPadding
                    : paddingStart;

            // In right-to-left layouts the left and right insets trade places, so an END icon sits
            // on the left.
            if (cardView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                checkedLayer.setLayerInset(2 /* index of layer */,
                        rightInset /* left */,
                        topInset /* top */,
                        leftInset /* right */,
                        bottomInset /* bottom */);
            } else {
                checkedLayer.setLayerInset(2 /* index of layer */,
                        leftInset /* left */,
                        topInset /* top */,
                        rightInset /* right */,
                        bottomInset /* bottom */);
            }
        }
    }

    /**
     * Fades the checked icon toward the new state; with no icon drawable it does nothing.
     */
    public final void animateCheckedState(boolean checked, boolean animate) {
        final Drawable checkedDrawable = this.checkedDrawable;
        if (checkedDrawable != null) {
            if (animate) {
                float newProgress = checked ? 1.0f : 0.0f;
                // Duration scales with the distance left. Example: checking from progress 0.25
                // with a 300-ms durationShort2 takes 0.75 * 300 = 225 ms, and unchecking from 0.25
                // with 300 ms takes 75 ms.
                final float remainingAnimation =
                        checked ? (1.0f - checkedProgress) : checkedProgress;

                // The running animation is cancelled so its updates stop writing checkedProgress;
                // the new one starts from wherever the old one left it.
                if (flipAnimator != null) {
                    flipAnimator.cancel();
                    flipAnimator = null;
                }
                flipAnimator = ValueAnimator.ofFloat(checkedProgress, newProgress);
                flipAnimator.addUpdateListener(new AnimatorUpdater(0, this));
                flipAnimator.setInterpolator(motionInterpolator);
                flipAnimator.setDuration((long) ((checked ? durationShort2 : durationShort1) * remainingAnimation));
                flipAnimator.start();
            } else {
                // Without animation the icon jumps straight to fully shown or fully hidden.
                checkedDrawable.setAlpha((checked ? 255 : 0));
                checkedProgress = checked ? 1.0f : 0.0f;
            }
        }
    }

    /**
     * Mutates the drawable so its tint and alpha changes do not reach other users of the same
     * drawable state, then applies the tint and the card's current checked state at once. The icon
     * is swapped into the checked layer if that layer already exists; a null icon is replaced by
     * legacyShadowDrawable.
     */
    public final void setCheckedIconDrawable(final Drawable checked) {
        if (checked != null) {
            checkedDrawable = checked.mutate();
            DrawableCompat.setTintList(checkedDrawable, checkedIconTint);
            animateCheckedState(cardView.isChecked(), false);
        } else {
            checkedDrawable = legacyShadowDrawable;
        }

        LayerDrawable layerDrawable = checkedLayer;
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, checkedDrawable);
        }
    }

    public final void setShapeAppearance(ShapeModel shapeAppearanceModel) {
        // Stored first, because a later createLayerDrawable builds the ripple mask from this
        // field.
        this.shapeAppearanceModel = shapeAppearanceModel;

        cardBackground.setShapeAppearanceModel(shapeAppearanceModel);
        cardBackground.shadowAsBitmap = !cardBackground.isRoundRect();
        if (foregroundShape != null) {
            foregroundShape.setShapeAppearanceModel(shapeAppearanceModel);
        }
        // The ripple mask exists only after createLayerDrawable has run.
        if (rippleShape != null) {
            rippleShape.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * @return {@code true} if the card prevents corner overlap, {@link #cardBackground} is a round
     * rect ({@link ShapedDrawable#isRoundRect()}) and compat padding is used.
     */
    public final boolean shouldPadCorners() {
        return cardView.getPreventCornerOverlap() && cardBackground.isRoundRect() && cardView.getUseCompatPadding();
    }

    /**
     * Checks the card, or the topmost ancestor it duplicates its state from, for being clickable.
     */
    public final boolean hasClickableTarget() {
        // Example: a card that duplicates its parent's state inside a clickable row counts as
        // clickable through that row.
        View current = cardView;
        if (current.isClickable()) {
            return true;
        }
        // Walks up only while each view copies its parent's state; the first view that does not is
        // the one checked.
        while (current.isDuplicateParentStateEnabled() && current.getParent() instanceof View) {
            current = (View) current.getParent();
        }
        return current.isClickable();
    }

    /**
     * Replaces the card foreground only when the chosen drawable changed. An existing
     * InsetDrawable keeps its insets and only gets the new inner drawable; otherwise a fresh inset
     * wrapper is set.
     */
    public final void updateForeground() {
        Drawable previousForeground = this.foregroundDrawable;
        Drawable newForegroundDrawable = foregroundShape;

        // The ripple layer is only used for clickable cards.
        if (hasClickableTarget()) {
            newForegroundDrawable = createLayerDrawable();
        }

        this.foregroundDrawable = newForegroundDrawable;

        if (previousForeground != newForegroundDrawable) {
            if (cardView.getForeground() instanceof InsetDrawable) {
                InsetDrawable foreground = (InsetDrawable) cardView.getForeground();
                foreground.setDrawable(newForegroundDrawable);
            } else {
                cardView.setForeground(wrapWithInset(newForegroundDrawable));
            }
        }
    }

    /**
     * Applies the corner inset to the card's content padding and updates the shadow padding.
     */
    public final void updateContentInsets() {
        // Corner padding applies when overlap is prevented and the shape is either not a round
        // rect or uses compat padding. Example: a round rect with both flags, a corner inset of
        // 4.69 and a card radius of 16 gives 4.69 - 4.69 = 0 extra padding.
        boolean padCorners = (cardView.getPreventCornerOverlap() && !cardBackground.isRoundRect()) || shouldPadCorners();
        int borderInset = (int) ((padCorners ? getCornerInset() : 0)
                - (cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding()
                ? (float) ((1 - cos45) * cardView.getCardViewRadius()) : 0));
        cardView.contentPadding.set(bounds.left + borderInset, bounds.top + borderInset, bounds.right + borderInset,
                bounds.bottom + borderInset);
        CardViewDelegate cardViewDelegate = cardView.cardViewDelegate;
        // Without compat padding no shadow padding is reserved; with it, the horizontal and
        // vertical amounts are rounded up from the delegate drawable's padding and radius.
        if (!((MaterialCardView) cardViewDelegate.view).getUseCompatPadding()) {
            cardViewDelegate.setShadowPadding(0, 0, 0, 0);
        } else {
            RoundedBackground cardValues = (RoundedBackground) cardViewDelegate.drawable;
            float elevation = cardValues.padding;
            float radius = cardValues.radius;
            int hInset = (int) Math.ceil(ShadowPadding.horizontal(elevation, radius, cardViewDelegate.preventsCornerOverlap()));
            int vInset = (int) Math.ceil(ShadowPadding.vertical(elevation, radius, cardViewDelegate.preventsCornerOverlap()));
            cardViewDelegate.setShadowPadding(hInset, vInset, hInset, vInset);
        }
    }

    /**
     * The background is wrapped only while backgroundSet is false. The foreground is rewrapped on
     * every call, so its insets follow the current elevation and corner settings.
     */
    public final void updateBackground() {
        if (!backgroundSet) {
            cardView.setBackgroundInternal(wrapWithInset(cardBackground));
        }
        cardView.setForeground(wrapWithInset(foregroundDrawable));
    }
}
