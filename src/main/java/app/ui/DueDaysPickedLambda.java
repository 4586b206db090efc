package app.ui;

import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.TaskDetailActivity;

import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;
import app.function.FunctionBase;
import checks.Checks;
import app.result.UnitResult;
import app.layout.DueDaysBinding;

/**
 * Handles a day picked from the due-days list. The billing flag decides whether it sets the
 * activity's billing day or due day, and the dialog is then closed.
 */
public final class DueDaysPickedLambda extends FunctionBase implements Function1 {
    public final DueDaysBinding binding;
    public final boolean billing;
    public final TaskDetailActivity activity;
    public final AlertDialog dialog;

    public DueDaysPickedLambda(DueDaysBinding dueDaysBinding, boolean z, TaskDetailActivity taskDetailActivity, AlertDialog appDialog) {
        super(1);
        this.binding = dueDaysBinding;
        this.billing = z;
        this.activity = taskDetailActivity;
        this.dialog = appDialog;
    }

    @Override // app.callback.DateCallback
    public final Object invoke(Object obj) {
        // The argument must be a Number. It is truncated to int.
        int intValue = ((Number) obj).intValue();
        RecyclerView recyclerView = (RecyclerView) this.binding.recyclerDueDays;
        Checks.expressionNotNull("recyclerDueDays", recyclerView);
        // CONFIRM feedback on API 30+, CONTEXT_CLICK before
        if (Build.VERSION.SDK_INT >= 30) {
            recyclerView.performHapticFeedback(16);
        } else {
            recyclerView.performHapticFeedback(6);
        }
        boolean z = this.billing;
        TaskDetailActivity taskDetailActivity = this.activity;
        // The field is set before the matching update call, which redraws from it.
        if (z) {
            taskDetailActivity.selectedBillingDay = intValue;
            taskDetailActivity.updateBillingDayViews();
        } else {
            taskDetailActivity.selectedDueDay = intValue;
            taskDetailActivity.updateDueDateViews();
        }
        AlertDialog appDialog = this.dialog;
        // Dismissed only after the picked day has been stored.
        appDialog.dismiss();
        return UnitResult.INSTANCE;
    }
}
