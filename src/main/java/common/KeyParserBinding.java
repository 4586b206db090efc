package common;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** Tink parser registration: keyed by serialization type and identifier. */
public class KeyParserBinding {
    public Class serializationType;
    public Object identifier;
}
