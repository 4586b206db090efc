package cardbase;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import binding.CardViewDelegate;

/**
 * The members of androidx CardView (private there) that the card helper copy reads: the content
 * padding ({@code s}) and the card's delegate ({@code u}) with its round-rect background values.
 */
public class BaseCardView extends com.google.android.material.card.MaterialCardView {
    public final Rect s = new Rect();
    public final CardViewDelegate u;

    public BaseCardView(Context context) {
        this(context, null);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        this(context, attrs, com.galnobex.R.attr.materialCardViewStyle);
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        s.set(getContentPaddingLeft(), getContentPaddingTop(), getContentPaddingRight(), getContentPaddingBottom());
        u = new CardViewDelegate(this, new RoundedBackground(getMaxCardElevation(), getRadius()));
    }

    @Override
    public void setRadius(float radius) {
        super.setRadius(radius);
        if (u != null) {
            ((RoundedBackground) u.drawable).radius = radius;
        }
    }

    @Override
    public void setMaxCardElevation(float maxCardElevation) {
        super.setMaxCardElevation(maxCardElevation);
        if (u != null) {
            ((RoundedBackground) u.drawable).padding = maxCardElevation;
        }
    }
}
