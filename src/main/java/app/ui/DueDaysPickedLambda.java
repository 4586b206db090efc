/*
 * Handles a day picked from the due-days list. It gives haptic feedback on the list, stores the
 * day in the activity as either the billing day or the due day, refreshes the matching views, and
 * closes the picker dialog.
 */
package app.ui;

import android.os.Build;

import android.view.HapticFeedbackConstants;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.TaskDetailActivity;

import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Lambda;
import checks.Checks;
import kotlin.Unit;
import app.layout.DueDaysBinding;

/**
 * One-argument function that takes the picked day as a Number and returns Unit.
 */
public final class DueDaysPickedLambda extends Lambda implements Function1 {
    public final DueDaysBinding binding;
    /**
     * True writes to selectedBillingDay; false writes to selectedDueDay.
     */
    public final boolean billing;
    public final TaskDetailActivity activity;
    public final AlertDialog dialog;

    public DueDaysPickedLambda(DueDaysBinding binding, boolean billing, TaskDetailActivity activity, AlertDialog dialog) {
        super(1);
        this.binding = binding;
        this.billing = billing;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Any Number is accepted; a non-Number argument fails with a ClassCastException.
        int day = ((Number) value).intValue();
        RecyclerView recyclerView = this.binding.recyclerDueDays;
        Checks.expressionNotNull("recyclerDueDays", recyclerView);
        // CONFIRM feedback on API 30+, CONTEXT_CLICK before
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            recyclerView.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
        } else {
            recyclerView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        }
        boolean billing = this.billing;
        TaskDetailActivity activity = this.activity;
        // The field is set before its update method runs, so the refreshed views show the new day.
        if (billing) {
            activity.selectedBillingDay = day;
            activity.updateBillingDayViews();
        } else {
            activity.selectedDueDay = day;
            activity.updateDueDateViews();
        }
        AlertDialog dialog = this.dialog;
        // The picker closes after each pick, so only one day is chosen per opening.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
