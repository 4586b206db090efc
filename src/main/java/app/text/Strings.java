package app.text;

/** R8's string-building outline as ThemePack.toString calls it: appends two parts and returns the text. */
public final class Strings {
    private Strings() {
    }

    public static String build(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
