/*
 * Registers the Aead wrapper with the keyset Registry when this class is first initialized, and
 * also registers a key manager unless LoggingState reports that initialization already happened.
 */
package app.crypto;

import app.log.LoggingState;

import handlers.KeyManagerHolder;

import java.security.GeneralSecurityException;

import keyset.Registry;

import com.google.crypto.tink.proto.RegistryConfig;

public abstract class TinkInitializer {
    public static final int CONFIG_VERSION;

    static {
        CONFIG_VERSION = 0;
        new KeyManagerHolder(9);
        int configNameField = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
        try {
            Registry.registerWrapper(AeadWrapper.INSTANCE);
            if (!LoggingState.initialized.get()) {
                Registry.registerKeyManager(new KeyManagerHolder(9), true);
            }
        } catch (GeneralSecurityException e) {
            // A registration failure fails class initialization; later uses of the class then
            // throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
