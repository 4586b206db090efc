package binding;

import androidx.cardview.widget.CardView;

/**
 * androidx CardView's delegate (package-private there) as the card helper reads it: the card and
 * its round-rect background values.
 */
public final class CardViewDelegate {
    public final Object view;
    public final Object drawable;

    /** CardView's delegate of the given card and its background values. */
    public CardViewDelegate(Object view, Object drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    public boolean preventsCornerOverlap() {
        return ((CardView) view).getPreventCornerOverlap();
    }

    /** CardView's delegate pads the card through View.setPadding, which CardView's own override hides. */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        throw new UnsupportedOperationException("dead copy");
    }
}
