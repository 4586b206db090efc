package binding;

/**
 * R8-merged holder built by {@code FieldDescriptor.ofStringTag} (kind 13 with a string value); the
 * library class it stands for is not known. Not the app's currency picker binding.
 */
public final class CurrencyPickerBinding {
    public final int kind;
    public final Object value;

    public CurrencyPickerBinding(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
