package app.text;

/** Text built in a StringBuilder whose last two parts are appended here. */
public final class StringHelper {
    private StringHelper() {
    }

    /** Appends value and suffix to builder and returns its text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
