package styleable;

import com.galnobex.R;

/** Styleable attribute arrays of the libraries, under the names the card helper copy reads. */
public final class StyleableArrays {
    /** CardView's attributes (index 3 is cardCornerRadius). */
    public static final int[] materialCardView = R.styleable.CardView;

    private StyleableArrays() {
    }
}
