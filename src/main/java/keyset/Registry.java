package keyset;

import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.internal.MutablePrimitiveRegistry;
import com.google.crypto.tink.internal.PrimitiveWrapper;

import java.security.GeneralSecurityException;

import handlers.KeyManagerHolder;

/** Registrations with Tink's global registries: a primitive wrapper and the AES-SIV key manager. */
public final class Registry {
    private Registry() {
    }

    /** Registers the wrapper with Tink's primitive registry. */
    public static void registerWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        MutablePrimitiveRegistry.globalInstance().registerPrimitiveWrapper(wrapper);
    }

    /**
     * Registers Tink's AES-SIV key manager, which {@code keyManager} names; Tink builds that
     * manager itself.
     */
    public static void registerKeyManager(KeyManagerHolder keyManager, boolean newKeyAllowed) throws GeneralSecurityException {
        AesSivKeyManager.register(newKeyAllowed);
    }
}
