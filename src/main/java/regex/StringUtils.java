package regex;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's String.replace and split with their default arguments (case kept, no limit). */
public final class StringUtils {
    private StringUtils() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
