package app.importer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/** Merged static helpers read under the BillImporter names. */
public final class BillImporter {
    private BillImporter() {
    }

    /** Material's {@link MaterialResources#getColorStateList(Context, TypedArray, int)}. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
