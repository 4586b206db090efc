/*
 * Confirm-button handler for a dialog that runs a supplied action. The variant decides whether the
 * dialog is dismissed before or after the action runs.
 */
package app.ui;

import android.view.View;

import com.galnobex.BackupActivity;
import com.galnobex.SmsImportActivity;

import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import checks.Checks;

/**
 * Variants 0 and any value above 1 dismiss first and then run the action; variant 1 runs the
 * action and then dismisses.
 */
public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int variant;
    public final AlertDialog dialog;
    public final Function0 action;

    public ConfirmDialogClickListener(AlertDialog dialog, Function0 action, int variant) {
        this.variant = variant;
        this.dialog = dialog;
        this.action = action;
    }

    /**
     * Always uses variant 1, the run-then-dismiss order.
     */
    public ConfirmDialogClickListener(Function0 action, AlertDialog dialog) {
        this.variant = 1;
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        Function0 action = this.action;
        AppCompatDialog baseDialog = this.dialog;
        switch (variant) {
            case 0:
                int i10 = BackupActivity.BASE_VALUE;
                Checks.parameterNotNull("$dialog", baseDialog);
                Checks.parameterNotNull("$onConfirm", action);
                // Dismissing first means the dialog is already closed even if the action throws.
                baseDialog.dismiss();
                action.invoke();
                return;
            case 1:
                int i11 = SmsImportActivity.BASE_VALUE;
                Checks.parameterNotNull("$onConfirm", action);
                Checks.parameterNotNull("$dialog", baseDialog);
                // The action runs while the dialog is still showing; if the action throws, the
                // dismiss below is never reached.
                action.invoke();
                baseDialog.dismiss();
                return;
            default:
                Checks.parameterNotNull("$dialog", baseDialog);
                Checks.parameterNotNull("$onContinue", action);
                baseDialog.dismiss();
                action.invoke();
                return;
        }
    }
}
