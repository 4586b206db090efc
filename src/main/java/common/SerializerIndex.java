package common;

import java.util.Objects;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** Map key of a Tink serializer: object type and serialization type. */
public final class SerializerIndex {
    public final Class objectType;
    public final Class serializationType;

    public SerializerIndex(Class objectType, Class serializationType) {
        this.objectType = objectType;
        this.serializationType = serializationType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SerializerIndex && ((SerializerIndex) o).objectType == objectType && ((SerializerIndex) o).serializationType == serializationType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(objectType, serializationType);
    }

    @Override
    public String toString() {
        return objectType + " with serialization type: " + serializationType;
    }
}
