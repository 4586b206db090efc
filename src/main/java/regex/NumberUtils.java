package regex;

import kotlin.text.StringsKt;

/** Kotlin's String.toDoubleOrNull / toIntOrNull, under the names the decompiled code calls. */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
