package app.ui;

import android.widget.TextView;

import app.finance.TaskReminderHelper;
import com.galnobex.databinding.ActivityManualImportBinding;
import com.galnobex.ManualImportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the day picked in the manual import screen and writes it to billingDay or dueDay,
 * depending on isBillingDay.
 */
public final class ManualImportDayCallback extends Lambda implements Function1 {
    public final ManualImportActivity activity;
    public final boolean isBillingDay;

    public ManualImportDayCallback(boolean z, ManualImportActivity manualImportActivity) {
        super(1);
        this.isBillingDay = z;
        this.activity = manualImportActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        boolean z = this.isBillingDay;
        ManualImportActivity manualImportActivity = this.activity;
        // A picked billing day updates only its own label. A picked due day goes through
        // refreshSummary instead, which redraws what depends on it.
        if (z) {
            manualImportActivity.billingDay = intValue;
            ActivityManualImportBinding binding = manualImportActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = (TextView) binding.tvBillingDay;
            Intrinsics.checkNotNullExpressionValue(textView, "tvBillingDay");
            TaskReminderHelper.setDayText(manualImportActivity, textView, manualImportActivity.billingDay, true);
        } else {
            manualImportActivity.dueDay = intValue;
            manualImportActivity.refreshSummary();
        }
        return Unit.INSTANCE;
    }
}
