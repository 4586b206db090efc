package app.crypto;

import app.log.LoggingState;

import com.google.crypto.tink.daead.AesSivKeyManager;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.internal.MutablePrimitiveRegistry;

import proto.ConfigProto;

public abstract class TinkInitializer {
    public static final int CONFIG_VERSION;

    static {
        CONFIG_VERSION = 0;
        int configNameField = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
        try {
            MutablePrimitiveRegistry.globalInstance().registerPrimitiveWrapper(AeadWrapper.INSTANCE);
            if (!LoggingState.initialized.get()) {
                AesSivKeyManager.register(true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
