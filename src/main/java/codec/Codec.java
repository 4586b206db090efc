package codec;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class Codec {
    private Codec() {
    }

    /** The bytes, each turned to text by transform, joined with no separator. */
    public static String joinBytes(byte[] bytes, Function1 transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }
}
