package binding;

import androidx.cardview.widget.CardView;

/**
 * R8-merged holder. Built by {@code FieldDescriptor.ofStringTag} (kind 13 with a string value); the
 * library class it stands for is not known. The card helper copy reads it as androidx CardView's
 * delegate (the card and its round-rect background). Not the app's currency picker binding.
 */
public final class CurrencyPickerBinding {
    public final int kind;
    public final Object value;
    public final Object view;
    public final Object drawable;

    public CurrencyPickerBinding(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.view = null;
        this.drawable = null;
    }

    /** CardView's delegate of the given card and its background values. */
    public CurrencyPickerBinding(Object view, Object drawable) {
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
