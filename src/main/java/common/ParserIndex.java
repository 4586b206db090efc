package common;

import java.util.Objects;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** Map key of a Tink parser: serialization type and identifier. */
public final class ParserIndex {
    public final Class serializationType;
    public final Object identifier;

    public ParserIndex(Class serializationType, Object identifier) {
        this.serializationType = serializationType;
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParserIndex && ((ParserIndex) o).serializationType == serializationType && Objects.equals(((ParserIndex) o).identifier, identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializationType, identifier);
    }

    @Override
    public String toString() {
        return serializationType + ", " + identifier;
    }
}
