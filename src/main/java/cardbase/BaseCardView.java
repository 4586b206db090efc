package cardbase;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import binding.CurrencyPickerBinding;

/**
 * The members of androidx CardView (private there) that the card helper copy reads: the content
 * padding and the card's delegate with its round-rect background values.
 */
public class BaseCardView extends com.google.android.material.card.MaterialCardView {
    public final Rect contentPadding = new Rect();
    public final CurrencyPickerBinding cardViewDelegate;

    public BaseCardView(Context context) {
        this(context, null);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        this(context, attrs, com.galnobex.R.attr.materialCardViewStyle);
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentPadding.set(getContentPaddingLeft(), getContentPaddingTop(), getContentPaddingRight(), getContentPaddingBottom());
        cardViewDelegate = new CurrencyPickerBinding(this, new RoundedBackground(getMaxCardElevation(), getRadius()));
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
}
