package parcel;

import androidx.collection.ArrayMap;

/**
 * Base of the field-framed parcel copy, after AndroidX's VersionedParcel: the caches shared with
 * child parcels, and the framing steps a subclass supplies.
 */
public abstract class SectionedParcel {
    public final ArrayMap readCache;
    public final ArrayMap writeCache;
    public final ArrayMap classCache;

    public SectionedParcel(ArrayMap readCache, ArrayMap writeCache, ArrayMap classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    /** A parcel over the current field's bytes (VersionedParcel.createSubParcel). */
    public abstract SectionedParcel createChild();

    /** Moves to field {@code id}; false when it is absent (VersionedParcel.readField). */
    public abstract boolean seekField(int id);

    /** Starts writing field {@code id} (VersionedParcel.setOutputField). */
    public abstract void beginField(int id);
}
