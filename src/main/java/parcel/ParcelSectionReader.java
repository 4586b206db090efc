/*
 * Reads and writes a parcel as a sequence of fields, each starting with an int header of (size,
 * id). seekField walks these headers forward from nextRead up to end. beginField writes a header
 * and fills in the size of the previous field. createChild opens a nested reader at the current
 * position that shares this reader's caches.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import app.text.StringHelper;

public final class ParcelSectionReader extends SectionedParcel {
    /**
     * Maps each field id to the parcel position of its header, so that its size can be filled in
     * later.
     */
    public final SparseIntArray positionLookup = new SparseIntArray();
    public int currentField = -1;
    public int fieldId = -1;
    public final Parcel parcel;
    public final int offset;
    public final int end;
    public int nextRead;
    public final String prefix;

    public ParcelSectionReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    public ParcelSectionReader(Parcel parcel, int offset, int end, String prefix, ArrayMap readCache, ArrayMap writeCache, ArrayMap classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.offset = offset;
        this.end = end;
        this.nextRead = offset;
        this.prefix = prefix;
    }

    @Override
    public final ParcelSectionReader createChild() {
        // The child ends where the next unread field starts, or at this reader's end if no header
        // has been read yet. Its prefix is indented by two more spaces.
        return new ParcelSectionReader(this.parcel, this.parcel.dataPosition(), this.nextRead == this.offset ? this.end : this.nextRead, StringHelper.appendAndBuild(new StringBuilder(), this.prefix, "  "), this.readCache, this.writeCache, this.classCache);
    }

    // Walks the (size, id) field headers until the requested id is reached.
    @Override
    public final boolean seekField(int id) {
        while (this.nextRead < this.end) {
            if (this.fieldId == id) {
                return true;
            }
            // Ids are compared as decimal strings. Once the current id sorts after the requested
            // one, the scan stops without reading further.
            if (String.valueOf(this.fieldId).compareTo(String.valueOf(id)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.nextRead);
            int size = parcel.readInt();
            this.fieldId = parcel.readInt();
            this.nextRead += size;
        }
        return this.fieldId == id;
    }

    // Writes the size of the previous field into its header, then starts a new one.
    @Override
    public final void beginField(int id) {
        if (this.currentField >= 0) {
            int fieldStart = this.positionLookup.get(this.currentField);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(fieldStart);
            // The stored size counts from the start of the header, so seekField adding it to a
            // header position lands on the next header.
            this.parcel.writeInt(dataPosition - fieldStart);
            this.parcel.setDataPosition(dataPosition);
        }
        this.currentField = id;
        this.positionLookup.put(id, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(id);
    }
}
