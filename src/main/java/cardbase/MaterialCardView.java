package cardbase;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** Material's MaterialCardView with the members the card helper copy calls under its names. */
public class MaterialCardView extends BaseCardView {
    public MaterialCardView(Context context) {
        super(context);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getCardViewRadius() {
        return getRadius();
    }

    /** MaterialCardView's package-private setBackgroundInternal (CardView's background, unchecked). */
    public void setBackgroundInternal(Drawable drawable) {
        throw new UnsupportedOperationException("dead copy");
    }
}
