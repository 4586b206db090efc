/*
 * Parcelable pair of two strings in the SafeParcel format, where each field is written with a
 * header carrying its id. CREATOR matches fields by id, not by position, so it and writeToParcel
 * must agree on id 1 for first and id 2 for second.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new Parcelable.Creator<StringPairParcel>() {
        @Override
        public StringPairParcel createFromParcel(Parcel parcel) {
            // Reads the object header and returns the parcel position where this object's data
            // ends.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String first = null;
            // Both strings stay null when their field is absent from the parcel.
            String second = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        first = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        second = SafeParcelReader.createString(parcel, header);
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
            return new StringPairParcel(first, second);
        }

        @Override
        public StringPairParcel[] newArray(int size) {
            return new StringPairParcel[size];
        }
    };
    public final String first;
    public final String second;

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override // AbstractSafeParcelable, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written as ids 1 and 2 between beginObjectHeader and finishObjectHeader, which
        // both use the start position that beginObjectHeader returns.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null string is left out rather than written, and reading then leaves that
        // field null.
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
