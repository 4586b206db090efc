package keyset;

import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.internal.MutablePrimitiveRegistry;

import java.security.GeneralSecurityException;

import handlers.KeyManagerHolder;

import primitives.PrimitiveSet;

/** Tink's Registry under the invented name the config copy uses. */
public final class Registry {
    private Registry() {
    }

    /** Registers the copy's wrapper with Tink's primitive registry for Tink's Aead. */
    public static void registerWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        MutablePrimitiveRegistry.globalInstance().registerPrimitiveWrapper(
                new com.google.crypto.tink.internal.PrimitiveWrapper<com.google.crypto.tink.Aead, com.google.crypto.tink.Aead>() {
                    @Override
                    public com.google.crypto.tink.Aead wrap(com.google.crypto.tink.internal.PrimitiveSet<com.google.crypto.tink.Aead> set) {
                        return (com.google.crypto.tink.Aead) wrapper.createPrimitive(new PrimitiveSet(set));
                    }

                    @Override
                    public Class<com.google.crypto.tink.Aead> getPrimitiveClass() {
                        return com.google.crypto.tink.Aead.class;
                    }

                    @Override
                    public Class<com.google.crypto.tink.Aead> getInputPrimitiveClass() {
                        return com.google.crypto.tink.Aead.class;
                    }
                });
    }

    /** Kind 9 is Tink's AES-SIV key manager. */
    public static void registerKeyManager(KeyManagerHolder keyManager, boolean newKeyAllowed) throws GeneralSecurityException {
        AesSivKeyManager.register(newKeyAllowed);
    }
}
