package common;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** Tink serializer registration: keyed by object type and serialization type. */
public class KeySerializerBinding {
    public Class objectType;
    public Class serializationType;
}
