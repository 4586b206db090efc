package common;

import java.util.Map;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** Tink's SerializationRegistry: the four maps its Builder copies. */
public final class SerializerRegistry {
    public Map serializers;
    public Map parsers;
    public Map keySerializers;
    public Map keyParsers;
}
