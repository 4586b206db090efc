package text;

/** R8 string-concatenation outline (the same as app.text.StringHelper). */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
