package common;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** A Tink serializer (of parameters or of keys) as registered: keyed by object type and serialization type. */
public class SerializerBinding {
    public Class objectType;
    public Class serializationType;
}
