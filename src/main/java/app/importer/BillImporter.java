package app.importer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;

import androidx.viewbinding.ViewBindings;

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

    /** androidx.viewbinding's ViewBindings.findChildViewById. */
    public static <T extends android.view.View> T findChildViewById(android.view.View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Marks the cell whose tag is the chosen code as selected and the others not, with the day-cell
     * backgrounds AlarmScheduler.applyCurrencySelection gives a code → cell map.
     */
    public static void markSelected(java.util.List cells, Context context, String code) {
        for (Object item : cells) {
            View cell = (View) item;
            boolean chosen = code.equals(cell.getTag());
            cell.setSelected(chosen);
            cell.setBackgroundResource(chosen ? com.galnobex.R.drawable.bg_day_cell_selected : com.galnobex.R.drawable.bg_day_cell);
        }
    }

    /** Kotlin's coerceIn(value, min, max). */
    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** androidx.core.util.Preconditions.checkArgument, message first as the decompiled calls pass it. */
    public static void checkArgument(String message, boolean expression) {
        androidx.core.util.Preconditions.checkArgument(expression, message);
    }

    /** The view with this id under {@code root} (androidx.viewbinding.ViewBindings.findChildViewById), or null. */
    public static View findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
