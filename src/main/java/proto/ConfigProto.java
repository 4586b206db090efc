package proto;

import com.google.crypto.tink.proto.RegistryConfig;

/** Field numbers of Tink's RegistryConfig message. */
public final class ConfigProto {
    public static final int CONFIG_NAME_FIELD_NUMBER = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;

    private ConfigProto() {
    }
}
