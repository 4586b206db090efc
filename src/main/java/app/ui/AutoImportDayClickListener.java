/*
 * One click listener class serves both day buttons of the auto-import dialog, with `kind` choosing
 * the branch: 0 opens the billing-day picker and any other value opens the due-day picker. Each
 * branch plays a tick haptic and opens `TaskReminderHelper.showDayPicker` with the `Ref.IntRef`'s
 * current value as the starting day. It also passes an `AutoImportDaysLambda` built with the same
 * binding, activity and `Ref.IntRef`, so the picked day can be written back into the holder that
 * the confirm listener reads.
 */
package app.ui;

import android.view.HapticFeedbackConstants;
import android.view.View;

import app.binding.AutoImportBillViews;
import app.finance.TaskReminderHelper;
import com.galnobex.AutoImportActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AutoImportDayClickListener implements View.OnClickListener {
    public final AutoImportBillViews dialogBinding;
    public final AutoImportActivity activity;
    public final Ref.IntRef selectedDay;
    public final int kind;

    /**
     * The parameter order (kind, binding, activity, day holder) differs from the order in which
     * the fields are declared.
     */
    public AutoImportDayClickListener(int i, AutoImportBillViews autoImportBillViews, AutoImportActivity autoImportActivity, Ref.IntRef intRef) {
        this.kind = i;
        this.activity = autoImportActivity;
        this.selectedDay = intRef;
        this.dialogBinding = autoImportBillViews;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AutoImportBillViews autoImportBillViews = this.dialogBinding;
        Ref.IntRef intRef = this.selectedDay;
        AutoImportActivity autoImportActivity = this.activity;
        // The flag passed to the picker and the lambda's kind go together: true with 0 for the
        // billing day, false with 1 for the due day.
        switch (i) {
            case 0:
                int num = AutoImportActivity.STABILITY_FLAGS;
                Intrinsics.checkNotNullParameter(autoImportActivity, "this$0");
                Intrinsics.checkNotNullParameter(intRef, "$selectedBillingDay");
                Intrinsics.checkNotNullParameter(autoImportBillViews, "$dialogBinding");
                Intrinsics.checkNotNull(view);
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                TaskReminderHelper.showDayPicker(autoImportActivity, true, intRef.element, new AutoImportDaysLambda(0, autoImportBillViews, autoImportActivity, intRef));
                return;
            // Every kind other than 0 is treated as the due-day button.
            default:
                int num2 = AutoImportActivity.STABILITY_FLAGS;
                Intrinsics.checkNotNullParameter(autoImportActivity, "this$0");
                Intrinsics.checkNotNullParameter(intRef, "$selectedDueDay");
                Intrinsics.checkNotNullParameter(autoImportBillViews, "$dialogBinding");
                Intrinsics.checkNotNull(view);
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                TaskReminderHelper.showDayPicker(autoImportActivity, false, intRef.element, new AutoImportDaysLambda(1, autoImportBillViews, autoImportActivity, intRef));
                return;
        }
    }
}
