package app.ui;

import android.widget.TextView;

import app.finance.TaskReminderHelper;
import com.google.android.gms.internal.ads.ya0;
import com.galnobex.ManualImportActivity;

/**
 * Receives the day picked in the manual import screen and writes it to billingDay or dueDay,
 * depending on isBillingDay.
 */
public final class ManualImportDayCallback extends k7.j_2 implements j7.l_2 {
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
            ya0 binding = manualImportActivity.binding;
            if (binding == null) {
                q4.a_2.k0("binding");
                throw null;
            }
            TextView textView = (TextView) binding.l;
            q4.a_2.j("tvBillingDay", textView);
            TaskReminderHelper.setDayText(manualImportActivity, textView, manualImportActivity.billingDay, true);
        } else {
            manualImportActivity.dueDay = intValue;
            manualImportActivity.refreshSummary();
        }
        return y6.j_2.a;
    }
}
