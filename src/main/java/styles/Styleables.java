package styles;

import com.galnobex.R;

/** Material's text-appearance styleables. */
public final class Styleables {
    public static final int[] TEXT_APPEARANCE = R.styleable.TextAppearance;
    public static final int[] LETTER_SPACING = R.styleable.MaterialTextAppearance;

    private Styleables() {
    }
}
