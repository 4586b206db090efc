package keyset;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AeadKey;
import com.google.crypto.tink.internal.PrimitiveSet;

import java.security.GeneralSecurityException;

/** One entry of Tink's PrimitiveSet: its primitive, output prefix and key id. */
public final class KeysetEntry {
    public final Object primitive;
    public final byte[] prefix;
    public final int keyId;

    public KeysetEntry(PrimitiveSet.Entry<?> entry) {
        Object full = entry.getFullPrimitive();
        if (full instanceof com.google.crypto.tink.Aead && !(full instanceof Aead)) {
            com.google.crypto.tink.Aead aead = (com.google.crypto.tink.Aead) full;
            full = new Aead() {
                @Override
                public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                    return aead.encrypt(plaintext, associatedData);
                }

                @Override
                public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                    return aead.decrypt(ciphertext, associatedData);
                }
            };
        }
        this.primitive = full;
        Key key = entry.getKey();
        this.prefix = key instanceof AeadKey ? ((AeadKey) key).getOutputPrefix().toByteArray() : null;
        this.keyId = entry.getKeyId();
    }
}
