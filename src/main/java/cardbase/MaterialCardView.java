package cardbase;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import binding.CardViewDelegate;

/**
 * Material's MaterialCardView with the members the card helper copy reads that are private or
 * package-private there: androidx CardView's content padding and its delegate with the round-rect
 * background values, MaterialCardView's card radius and its setBackgroundInternal.
 */
public class MaterialCardView extends com.google.android.material.card.MaterialCardView {
    public final Rect contentPadding = new Rect();
    public final CardViewDelegate cardViewDelegate;

    public MaterialCardView(Context context) {
        this(context, null);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        this(context, attrs, com.galnobex.R.attr.materialCardViewStyle);
    }

    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentPadding.set(getContentPaddingLeft(), getContentPaddingTop(), getContentPaddingRight(), getContentPaddingBottom());
        cardViewDelegate = new CardViewDelegate(this, new RoundedBackground(getMaxCardElevation(), getRadius()));
    }

    @Override
    public void setRadius(float radius) {
        super.setRadius(radius);
        if (cardViewDelegate != null) {
            ((RoundedBackground) cardViewDelegate.drawable).radius = radius;
        }
    }

    @Override
    public void setMaxCardElevation(float maxCardElevation) {
        super.setMaxCardElevation(maxCardElevation);
        if (cardViewDelegate != null) {
            ((RoundedBackground) cardViewDelegate.drawable).padding = maxCardElevation;
        }
    }

    public float getCardViewRadius() {
        return getRadius();
    }

    /** MaterialCardView's package-private setBackgroundInternal (CardView's background, unchecked). */
    public void setBackgroundInternal(Drawable drawable) {
        throw new UnsupportedOperationException("dead copy");
    }
}
