/*
 * Handles a picked day for the import dialog. The picked number is written into the shared IntRef,
 * and either the billing-day or the due-day label is redrawn through
 * TaskReminderHelper.setDayText. The variant chooses which label and which flag are used.
 */
package app.ui;

import android.widget.TextView;

import com.galnobex.AutoImportActivity;

import app.binding.AutoImportBillViews;
import kotlin.jvm.functions.Function1;
import app.finance.TaskReminderHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;
import checks.Checks;
import kotlin.Unit;

/**
 * One-argument function taking a Number day; it returns Unit.
 */
public final class AutoImportDaysLambda extends Lambda implements Function1 {
    /**
     * 0 updates the billing-day label with the true flag; any other value updates the due-day
     * label with the false flag.
     */
    public final int variant;
    /**
     * Shared with the dialog and its import button, so writing element here changes the day that
     * will be imported.
     */
    public final IntRef dayRef;
    public final AutoImportActivity activity;
    public final AutoImportBillViews views;

    public AutoImportDaysLambda(int variant, AutoImportBillViews views, AutoImportActivity activity, IntRef dayRef) {
        super(1);
        this.variant = variant;
        this.dayRef = dayRef;
        this.activity = activity;
        this.views = views;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Object unit = Unit.INSTANCE;
        IntRef dayRef = this.dayRef;
        AutoImportActivity activity = this.activity;
        AutoImportBillViews views = this.views;
        // Both outer branches convert the argument to an int in the same way. The inner switch on
        // the same variant then decides which label is updated, so the outer case has no effect on
        // the result.
        switch (this.variant) {
            case 0:
                int day = ((Number) value).intValue();
                switch (this.variant) {
                    case 0:
                        dayRef.element = day;
                        int i9 = AutoImportActivity.BASE_VALUE;
                        TextView textView = (TextView) views.tvBillingDay;
                        Checks.expressionNotNull("tvBillingDay", textView);
                        // The label is redrawn from dayRef.element right after it is written, so
                        // the text always shows the stored day.
                        TaskReminderHelper.setDayText(activity, textView, dayRef.element, true);
                        return unit;
                    default:
                        dayRef.element = day;
                        int i10 = AutoImportActivity.BASE_VALUE;
                        TextView textView2 = (TextView) views.tvDueDay;
                        Checks.expressionNotNull("tvDueDay", textView2);
                        // Any variant other than 0 takes this path, so the stored day is always
                        // the due day.
                        TaskReminderHelper.setDayText(activity, textView2, dayRef.element, false);
                        return unit;
                }
            default:
                int day2 = ((Number) value).intValue();
                switch (this.variant) {
                    case 0:
                        dayRef.element = day2;
                        int i11 = AutoImportActivity.BASE_VALUE;
                        TextView textView3 = (TextView) views.tvBillingDay;
                        Checks.expressionNotNull("tvBillingDay", textView3);
                        TaskReminderHelper.setDayText(activity, textView3, dayRef.element, true);
                        return unit;
                    default:
                        dayRef.element = day2;
                        int i12 = AutoImportActivity.BASE_VALUE;
                        TextView textView4 = (TextView) views.tvDueDay;
                        Checks.expressionNotNull("tvDueDay", textView4);
                        TaskReminderHelper.setDayText(activity, textView4, dayRef.element, false);
                        return unit;
                }
        }
    }
}
