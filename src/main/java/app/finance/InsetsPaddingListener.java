package app.finance;

import android.view.View;
import android.view.ViewGroup;

import app.ui2.i2_2;

/**
 * Applies window insets to a view as margins and bottom padding. Every value is rebuilt from the
 * base amounts given to the constructor, so repeated inset dispatches never accumulate.
 */
public final class InsetsPaddingListener implements o0.v_2 {
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    public final int marginTop;
    public final int marginLeft;
    public final int marginRight;

    public InsetsPaddingListener(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int marginTop, int marginLeft, int marginRight) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.marginTop = marginTop;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public final i2_2 e(View view, i2_2 insets) {
        int statusBarHeight;
        q4.a_2.k("v", view);
        // 129 = status bars | display cutout, 2 = navigation bars
        h0.c_2 topInsets = insets.a.f(129);
        q4.a_2.j("getInsets(...)", topInsets);
        h0.c_2 navigationInsets = insets.a.f(2);
        q4.a_2.j("getInsets(...)", navigationInsets);
        // A reported top inset of 0 counts as missing and triggers the resource fallback. If that
        // dimen is also absent, the top margin gets no inset.
        Integer insetTop = topInsets.b > 0 ? Integer.valueOf(topInsets.b) : null;
        if (insetTop != null) {
            statusBarHeight = insetTop.intValue();
        } else {
            // No top inset reported; fall back to the system status bar height
            int identifier = view.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = identifier > 0 ? view.getContext().getResources().getDimensionPixelSize(identifier) : 0;
        }
        // Views whose layout params are not margin params receive only the padding below. Top
        // margin example: a 24 px status bar plus marginTop 8 gives 32.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = statusBarHeight + this.marginTop;
            marginLayoutParams.leftMargin = topInsets.a + this.marginLeft;
            marginLayoutParams.rightMargin = topInsets.c + this.marginRight;
            view.setLayoutParams(marginLayoutParams);
        }
        // Left, top and right padding stay fixed. Only the bottom adds the navigation-bar inset.
        view.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, navigationInsets.d + this.paddingBottom);
        // The insets are passed on unchanged, so child views still receive them.
        return insets;
    }
}
