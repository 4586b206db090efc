package app.ui;

import android.view.View;

import com.galnobex.BackupActivity;
import com.galnobex.SmsImportActivity;

import app.callback.Action;
import app.dialog.AppDialog;
import app.dialog.BaseDialog;
import app.lang.Checks;

/**
 * Variants 0 and the default close the dialog and then run the action. Variant 1 runs the action
 * first and closes the dialog afterwards.
 */
public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int variant;
    public final AppDialog dialog;
    public final Action action;

    public ConfirmDialogClickListener(AppDialog appDialog, Action action, int i9) {
        this.variant = i9;
        this.dialog = appDialog;
        this.action = action;
    }

    /**
     * This constructor always selects variant 1.
     */
    public ConfirmDialogClickListener(Action action, AppDialog appDialog) {
        this.variant = 1;
        this.action = action;
        this.dialog = appDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i9 = this.variant;
        Action action = this.action;
        BaseDialog baseDialog = this.dialog;
        switch (i9) {
            case 0:
                int i10 = BackupActivity.BASE_VALUE;
                Checks.checkNotNullParameter("$dialog", baseDialog);
                Checks.checkNotNullParameter("$onConfirm", action);
                // The action runs with this dialog already closed.
                baseDialog.dismiss();
                action.run();
                return;
            case 1:
                int i11 = SmsImportActivity.BASE_VALUE;
                Checks.checkNotNullParameter("$onConfirm", action);
                Checks.checkNotNullParameter("$dialog", baseDialog);
                // The action runs while the dialog is still showing. If it throws, the dialog
                // stays open.
                action.run();
                baseDialog.dismiss();
                return;
            default:
                Checks.checkNotNullParameter("$dialog", baseDialog);
                Checks.checkNotNullParameter("$onContinue", action);
                baseDialog.dismiss();
                action.run();
                return;
        }
    }
}
