/*
 * Applies system-bar insets to a view as padding and, in one form, as margins, always added to
 * base values stored at construction. The margin form (mode -1) moves the view below the status
 * bar or cutout through its top margin, matches its side margins to those insets, and adds the
 * navigation-bar inset to its bottom padding. The padding-only forms change padding alone. Each
 * dispatch works from the stored base values, so repeated inset passes replace earlier results
 * instead of adding up.
 */
package app.finance;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingListener implements androidx.core.view.OnApplyWindowInsetsListener {
    /**
     * Base padding, fixed at construction; each inset pass adds insets to these values again.
     */
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    /**
     * Extra margins added to the top and side insets; the padding-only constructor sets them to
     * zero, and only the margin form reads them.
     */
    public final int marginTop;
    public final int marginLeft;
    public final int marginRight;
    /** -1 for the margin form; 0 (a screen's root) or 1 (a bottom actions bar) for the padding-only form. */
    public final int mode;

    public InsetsPaddingListener(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int marginTop, int marginLeft, int marginRight) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.marginTop = marginTop;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.mode = -1;
    }

    /**
     * Padding-only form: the view keeps its margins and adds the navigation-bar inset to its bottom
     * padding; mode 0 also adds the side insets.
     */
    public InsetsPaddingListener(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int mode) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.marginTop = 0;
        this.marginLeft = 0;
        this.marginRight = 0;
        this.mode = mode;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int statusBarHeight;
        Intrinsics.checkNotNullParameter(view, "v");
        // One mask covers both the status bar and any display cutout, so the top margin also
        // clears a notch.
        Insets topInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout());
        Intrinsics.checkNotNullExpressionValue(topInsets, "getInsets(...)");
        Insets navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        Intrinsics.checkNotNullExpressionValue(navigationInsets, "getInsets(...)");
        // Mode 1 adds only the bottom navigation inset; mode 0 also pads the sides. In both cases
        // the margins and top padding are left untouched.
        if (this.mode >= 0) {
            int left = this.mode == 0 ? navigationInsets.left : 0;
            int right = this.mode == 0 ? navigationInsets.right : 0;
            // Base bottom padding 16 with a 48-pixel navigation bar gives bottom padding 64.
            view.setPadding(this.paddingLeft + left, this.paddingTop, this.paddingRight + right, navigationInsets.bottom + this.paddingBottom);
            return insets;
        }
        // A top inset of zero counts as missing rather than as a real value.
        Integer insetTop = topInsets.top > 0 ? Integer.valueOf(topInsets.top) : null;
        if (insetTop != null) {
            statusBarHeight = insetTop.intValue();
        } else {
            // No top inset reported; fall back to the system status bar height
            int identifier = view.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource is missing, and the height then falls back
            // to 0.
            statusBarHeight = identifier > 0 ? view.getContext().getResources().getDimensionPixelSize(identifier) : 0;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view whose layout params carry no margins skips the margin step but still gets the
        // bottom padding below.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = statusBarHeight + this.marginTop;
            marginLayoutParams.leftMargin = topInsets.left + this.marginLeft;
            marginLayoutParams.rightMargin = topInsets.right + this.marginRight;
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, navigationInsets.bottom + this.paddingBottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
