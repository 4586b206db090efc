package button;

import android.os.Parcel;
import android.os.Parcelable;

import m.i3_2;

public final class CheckableState extends x0.b_2 {

    public static final Parcelable.Creator<CheckableState> CREATOR = new i3_2(7);
    public boolean checked;

    public CheckableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        classLoader = classLoader == null ? CheckableState.class.getClassLoader() : classLoader;
        // The superclass reads its part first and then checked follows as 1 or 0, mirroring
        // writeToParcel.
        this.checked = parcel.readInt() == 1;
    }

    @Override // x0.b_2, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Order matters: q goes first, then checked, matching the Parcel constructor.
        parcel.writeParcelable(this.q, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public CheckableState(Parcelable parcelable) {
        super(parcelable);
    }
}
