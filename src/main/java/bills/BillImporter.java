package bills;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/** The invented name bills.BillImporter: the helpers of {@link app.importer.BillImporter} the copies call. */
public final class BillImporter {
    private BillImporter() {
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return app.importer.BillImporter.getColorStateList(context, attributes, index);
    }
}
