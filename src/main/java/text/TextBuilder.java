package text;

/** R8's outlined string building: appends the last two parts and returns the text. */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
