/*
 * Receives the day picked in the manual-import day picker and stores it on the activity. With
 * `isBillingDay` true it sets `billingDay` and redraws the billing-day text view. Otherwise it
 * sets `dueDay` and calls `refreshSummary`. The save listener later reads these fields, so the
 * most recently picked value is the one used.
 */
package app.ui;

import android.widget.TextView;

import app.finance.TaskReminderHelper;
import com.galnobex.databinding.ActivityManualImportBinding;
import com.galnobex.ManualImportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManualImportDayCallback extends Lambda implements Function1 {
    public final ManualImportActivity activity;
    public final boolean isBillingDay;

    public ManualImportDayCallback(boolean isBillingDay, ManualImportActivity activity) {
        super(1);
        this.isBillingDay = isBillingDay;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The picker must pass a `Number`. Any other type throws `ClassCastException` before a
        // field changes.
        int day = ((Number) value).intValue();
        boolean isBillingDay = this.isBillingDay;
        ManualImportActivity activity = this.activity;
        if (isBillingDay) {
            activity.billingDay = day;
            ActivityManualImportBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = (TextView) binding.tvBillingDay;
            Intrinsics.checkNotNullExpressionValue(textView, "tvBillingDay");
            // The text is redrawn from the field just written, so the view and `billingDay` agree.
            TaskReminderHelper.setDayText(activity, textView, activity.billingDay, true);
        } else {
            activity.dueDay = day;
            activity.refreshSummary();
        }
        return Unit.INSTANCE;
    }
}
