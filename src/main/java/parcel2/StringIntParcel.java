package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringIntParcel extends n3.a_2 {
    public static final Parcelable.Creator<StringIntParcel> CREATOR = new e.a_2(13);
    public final int count;
    public final String label;

    public StringIntParcel(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override // n3.a_2, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written as ids 1 and 2 between P and f0, which both use the start position P
        // returns.
        int headerStart = y4.b_2.P(20293, parcel);
        y4.b_2.E(parcel, 1, this.label);
        // The 4 written with id 2 matches the four bytes writeInt writes next, so change them
        // together.
        y4.b_2.m0(parcel, 2, 4);
        parcel.writeInt(this.count);
        y4.b_2.f0(headerStart, parcel);
    }
}
