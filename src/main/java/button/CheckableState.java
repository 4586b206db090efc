/*
 * Saved view state that adds one checked flag to the parent view's saved state, stored in a parcel
 * as the int 1 or 0.
 */
package button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class CheckableState extends AbsSavedState {

    /**
     * The loader-taking variant receives a class loader when one is given; the other passes null,
     * which the constructor replaces with this class's loader.
     */
    public static final Parcelable.Creator<CheckableState> CREATOR = new Parcelable.ClassLoaderCreator<CheckableState>() {
        @Override
        public CheckableState createFromParcel(Parcel in, ClassLoader loader) {
            return new CheckableState(in, loader);
        }

        @Override
        public CheckableState createFromParcel(Parcel in) {
            return new CheckableState(in, null);
        }

        @Override
        public CheckableState[] newArray(int size) {
            return new CheckableState[size];
        }
    };
    public boolean checked;

    public CheckableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        classLoader = classLoader == null ? CheckableState.class.getClassLoader() : classLoader;
        // Any value other than 1 reads as false.
        this.checked = parcel.readInt() == 1;
    }

    @Override // androidx.customview.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Order matters: superState goes first, then checked, matching the Parcel constructor.
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    /**
     * Used when saving: wraps the parent's state, with checked left false until it is set.
     */
    public CheckableState(Parcelable parcelable) {
        super(parcelable);
    }
}
