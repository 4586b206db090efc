package app.ui;

import android.widget.TextView;

import com.galnobex.AutoImportActivity;

import app.binding.AutoImportBillViews;
import app.callback.DateCallback;
import app.finance.TaskReminderHelper;
import app.function.FunctionBase;
import app.function.IntHolder;
import app.lang.Checks;
import app.result.UnitResult;

/**
 * Receives a picked day number. Variant 0 stores it as the billing day, and any other value stores
 * it as the due day. It then redraws the matching label.
 */
public final class AutoImportDaysLambda extends FunctionBase implements DateCallback {
    public final int variant;
    public final IntHolder dayRef;
    public final AutoImportActivity activity;
    public final AutoImportBillViews views;

    public AutoImportDaysLambda(int i9, AutoImportBillViews autoImportBillViews, AutoImportActivity autoImportActivity, IntHolder intRef) {
        super(1);
        this.variant = i9;
        this.dayRef = intRef;
        this.activity = autoImportActivity;
        this.views = autoImportBillViews;
    }

    @Override // app.callback.DateCallback
    public final Object invoke(Object obj) {
        UnitResult unit = UnitResult.INSTANCE;
        IntHolder intRef = this.dayRef;
        AutoImportActivity autoImportActivity = this.activity;
        AutoImportBillViews autoImportBillViews = this.views;
        // Both outer branches run the same code. Only the inner switch on variant chooses the
        // field.
        switch (this.variant) {
            case 0:
                // Any Number is accepted and truncated through intValue. A non-Number argument
                // throws ClassCastException.
                int intValue = ((Number) obj).intValue();
                switch (this.variant) {
                    case 0:
                        // The holder is written first, so the label and the later import both read
                        // the new day.
                        intRef.value = intValue;
                        int i9 = AutoImportActivity.BASE_VALUE;
                        TextView textView = (TextView) autoImportBillViews.tvBillingDay;
                        Checks.checkNotNullExpression("tvBillingDay", textView);
                        // true selects the billing-day text form. The due-day branch passes false.
                        TaskReminderHelper.setDayText(autoImportActivity, textView, intRef.value, true);
                        return unit;
                    default:
                        intRef.value = intValue;
                        int i10 = AutoImportActivity.BASE_VALUE;
                        TextView textView2 = (TextView) autoImportBillViews.tvDueDay;
                        Checks.checkNotNullExpression("tvDueDay", textView2);
                        TaskReminderHelper.setDayText(autoImportActivity, textView2, intRef.value, false);
                        return unit;
                }
            default:
                int intValue2 = ((Number) obj).intValue();
                switch (this.variant) {
                    case 0:
                        intRef.value = intValue2;
                        int i11 = AutoImportActivity.BASE_VALUE;
                        TextView textView3 = (TextView) autoImportBillViews.tvBillingDay;
                        Checks.checkNotNullExpression("tvBillingDay", textView3);
                        TaskReminderHelper.setDayText(autoImportActivity, textView3, intRef.value, true);
                        return unit;
                    default:
                        intRef.value = intValue2;
                        int i12 = AutoImportActivity.BASE_VALUE;
                        TextView textView4 = (TextView) autoImportBillViews.tvDueDay;
                        Checks.checkNotNullExpression("tvDueDay", textView4);
                        TaskReminderHelper.setDayText(autoImportActivity, textView4, intRef.value, false);
                        return unit;
                }
        }
    }
}
