package fielddesc;

/** A string value with its tag number, as {@link FieldDescriptor#ofStringTag} wraps it. */
public final class StringTag {
    public final int tag;
    public final String value;

    public StringTag(int tag, String value) {
        this.tag = tag;
        this.value = value;
    }
}
