/*
 * Exposes Kotlin's UTF-8 charset to Java as one shared constant.
 */
package text;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
