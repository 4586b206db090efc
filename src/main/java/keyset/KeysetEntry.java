package keyset;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AeadKey;
import com.google.crypto.tink.internal.PrimitiveSet;

/** One entry of Tink's PrimitiveSet: its primitive, output prefix and key id. */
public final class KeysetEntry {
    public final Object primitive;
    public final byte[] prefix;
    public final int keyId;

    public KeysetEntry(PrimitiveSet.Entry<?> entry) {
        this.primitive = entry.getFullPrimitive();
        Key key = entry.getKey();
        this.prefix = key instanceof AeadKey ? ((AeadKey) key).getOutputPrefix().toByteArray() : null;
        this.keyId = entry.getKeyId();
    }
}
