package binding;

import androidx.cardview.widget.CardView;

/**
 * androidx CardView's delegate as the card helper copy reads it: the card and its round-rect
 * background values. FieldDescriptor.ofStringTag builds one of kind 13 holding a string value.
 */
public final class CardViewDelegate {
    public final int kind;
    public final Object value;
    public final Object view;
    public final Object drawable;

    public CardViewDelegate(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.view = null;
        this.drawable = null;
    }

    /** CardView's delegate of the given card and its background values. */
    public CardViewDelegate(Object view, Object drawable) {
        this.kind = 0;
        this.value = null;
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
