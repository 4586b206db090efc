package app.billing;

import kotlin.jvm.functions.Function1;

/** One byte as two lower-case hex digits. */
public final class ByteFormatter implements Function1<Byte, CharSequence> {
    public static final ByteFormatter transform = new ByteFormatter();

    @Override
    public final CharSequence invoke(Byte b) {
        return String.format("%02x", b);
    }
}
