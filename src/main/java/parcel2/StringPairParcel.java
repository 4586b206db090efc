package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcel extends n3.a_2 {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new e.a_2(12);
    public final String first;
    public final String second;

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override // n3.a_2, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written as ids 1 and 2 between P and f0, which both use the start position P
        // returns.
        int headerStart = y4.b_2.P(20293, parcel);
        // Ids 1 and 2 define the written layout, so keep them unchanged for the reading side.
        y4.b_2.E(parcel, 1, this.first);
        y4.b_2.E(parcel, 2, this.second);
        y4.b_2.f0(headerStart, parcel);
    }
}
