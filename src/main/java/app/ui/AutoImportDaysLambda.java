package app.ui;

import android.widget.TextView;

import com.galnobex.AutoImportActivity;

import app.binding.AutoImportBillViews;
import kotlin.jvm.functions.Function1;
import app.finance.TaskReminderHelper;
import app.function.FunctionBase;
import kotlin.jvm.internal.Ref.IntRef;
import checks.Checks;
import app.result.UnitResult;

/**
 * Receives a picked day number. Variant 0 stores it as the billing day, and any other value stores
 * it as the due day. It then redraws the matching label.
 */
public final class AutoImportDaysLambda extends FunctionBase implements Function1 {
    public final int variant;
    public final IntRef dayRef;
    public final AutoImportActivity activity;
    public final AutoImportBillViews views;

    public AutoImportDaysLambda(int i9, AutoImportBillViews autoImportBillViews, AutoImportActivity autoImportActivity, IntRef intRef) {
        super(1);
        this.variant = i9;
        this.dayRef = intRef;
        this.activity = autoImportActivity;
        this.views = autoImportBillViews;
    }

    @Override // app.callback.DateCallback
    public final Object invoke(Object obj) {
        Object unit = UnitResult.INSTANCE;
        IntRef intRef = this.dayRef;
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
                        intRef.element = intValue;
                        int i9 = AutoImportActivity.BASE_VALUE;
                        TextView textView = (TextView) autoImportBillViews.tvBillingDay;
                        Checks.expressionNotNull("tvBillingDay", textView);
                        // true selects the billing-day text form. The due-day branch passes false.
                        TaskReminderHelper.setDayText(autoImportActivity, textView, intRef.element, true);
                        return unit;
                    default:
                        intRef.element = intValue;
                        int i10 = AutoImportActivity.BASE_VALUE;
                        TextView textView2 = (TextView) autoImportBillViews.tvDueDay;
                        Checks.expressionNotNull("tvDueDay", textView2);
                        TaskReminderHelper.setDayText(autoImportActivity, textView2, intRef.element, false);
                        return unit;
                }
            default:
                int intValue2 = ((Number) obj).intValue();
                switch (this.variant) {
                    case 0:
                        intRef.element = intValue2;
                        int i11 = AutoImportActivity.BASE_VALUE;
                        TextView textView3 = (TextView) autoImportBillViews.tvBillingDay;
                        Checks.expressionNotNull("tvBillingDay", textView3);
                        TaskReminderHelper.setDayText(autoImportActivity, textView3, intRef.element, true);
                        return unit;
                    default:
                        intRef.element = intValue2;
                        int i12 = AutoImportActivity.BASE_VALUE;
                        TextView textView4 = (TextView) autoImportBillViews.tvDueDay;
                        Checks.expressionNotNull("tvDueDay", textView4);
                        TaskReminderHelper.setDayText(autoImportActivity, textView4, intRef.element, false);
                        return unit;
                }
        }
    }
}
