package app.importer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/**
 * Merged static helpers read under the BillImporter names (also imported as bills./views./importer.BillImporter).
 */
public final class BillImporter {
    private BillImporter() {
    }

    /** Material's {@link MaterialResources#getColorStateList(Context, TypedArray, int)}. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    /** androidx.core.util.Preconditions.checkArgument, message first as the decompiled calls pass it. */
    /**
     * What androidx.viewbinding's ViewBindings.findChildViewById does (that library is not in the
     * build): the first view with this id below the root's children, the root itself excluded.
     */
    public static <T extends android.view.View> T findChildViewById(android.view.View rootView, int id) {
        if (!(rootView instanceof android.view.ViewGroup)) {
            return null;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Kotlin's coerceIn(value, min, max). */
    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static void checkArgument(String message, boolean expression) {
        androidx.core.util.Preconditions.checkArgument(expression, message);
    }
}
