package collapsing;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;

/** A Material {@link CollapsingTextHelper} that a cancelable font callback applies its typeface to. */
public final class TextLayoutHelper {
    public final CollapsingTextHelper helper;

    public TextLayoutHelper(CollapsingTextHelper helper) {
        this.helper = helper;
    }

    /**
     * Sets the collapsed typeface; the library's public setter recalculates the layout itself when
     * the typeface changed, so this returns false (no further recalculation needed).
     */
    public boolean applyTypeface(Typeface typeface) {
        helper.setCollapsedTypeface(typeface);
        return false;
    }

    public void recalculate(boolean force) {
        helper.recalculate(force);
    }
}
