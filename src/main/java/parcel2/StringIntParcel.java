/*
 * Parcelable pair of a string label and an int count in the SafeParcel format, where each field is
 * written with a header carrying its id. CREATOR matches fields by id, so it and writeToParcel
 * must agree on id 1 for label and id 2 for count.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringIntParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringIntParcel> CREATOR = new Parcelable.Creator<StringIntParcel>() {
        @Override
        public StringIntParcel createFromParcel(Parcel parcel) {
            // Reads the object header and returns the parcel position where this object's data
            // ends.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String label = null;
            // Defaults kept when a field is absent: a null label and a count of 0.
            int count = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        label = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        count = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        // Skips unknown ids by their recorded size, so a parcel with extra fields
                        // still reads.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Throws if reading stopped somewhere other than the recorded end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new StringIntParcel(label, count);
        }

        @Override
        public StringIntParcel[] newArray(int size) {
            return new StringIntParcel[size];
        }
    };
    public final int count;
    public final String label;

    public StringIntParcel(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override // AbstractSafeParcelable, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written as ids 1 and 2 between beginObjectHeader and finishObjectHeader, which
        // both use the start position that beginObjectHeader returns.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null label is left out rather than written, and reading then leaves it
        // null.
        SafeParcelWriter.writeString(parcel, 1, this.label, false);
        // Writes the int field's header by hand: size 4 in the upper 16 bits and id 2 in the lower
        // 16, which readInt checks before it reads the 4-byte value.
        parcel.writeInt((4 << 16) | 2);
        parcel.writeInt(this.count);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
