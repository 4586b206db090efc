package keyset;

import com.google.crypto.tink.CryptoFormat;

/** Tink's empty output prefix of RAW keys. */
public final class RawPrefix {
    public static final byte[] VALUE = CryptoFormat.RAW_PREFIX;

    private RawPrefix() {
    }
}
