package common;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** A Tink parser (of parameters or of keys) as registered: keyed by serialization type and identifier. */
public class ParserBinding {
    public Class serializationType;
    public Object identifier;
}
