/*
 * Handles the backup screen's buttons, with the action chosen by variant. Backup and share run as
 * coroutines in the activity's lifecycle scope. Restore and delete first check that the backup
 * file exists. Import opens the system document picker, and delete first asks for confirmation in
 * a custom dialog.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.galnobex.BackupActivity;
import com.galnobex.R;

import launcher.Coroutines;
import app.databinding.DialogConfirmBinding;
import androidx.appcompat.app.AlertDialog;
import app.finance.BackupFileStore;
import checks.Checks;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * The variant selects the action: 0 backup, 1 share, 2 restore from the stored file, 3 pick a file
 * to import, and any other value deletes.
 */
public final class BackupActionClickListener implements View.OnClickListener {
    public final int variant;
    public final BackupActivity activity;

    public BackupActionClickListener(BackupActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int i12 = BackupActivity.BASE_VALUE;
                BackupActivity backupActivity = this.activity;
                Checks.parameterNotNull("this$0", backupActivity);
                // The coroutine runs in the activity's lifecycle scope, so it is tied to the
                // activity's lifecycle rather than to this click.
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(backupActivity), null, (scope, continuation) -> BackupCoroutineKt.backupCoroutine(backupActivity, (kotlin.coroutines.Continuation) continuation), 3);
                return;
            case 1:
                int i13 = BackupActivity.BASE_VALUE;
                BackupActivity backupActivity2 = this.activity;
                Checks.parameterNotNull("this$0", backupActivity2);
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(backupActivity2), null, (scope, continuation) -> ShareBackupFileKt.shareBackupFile(backupActivity2, (kotlin.coroutines.Continuation) continuation), 3);
                return;
            case 2:
                int i14 = BackupActivity.BASE_VALUE;
                BackupActivity backupActivity3 = this.activity;
                Checks.parameterNotNull("this$0", backupActivity3);
                BackupFileStore backupFileStore = BackupFileStore.INSTANCE;
                // Restoring needs an existing backup file. Without one, a short toast is shown and
                // nothing else happens.
                if (!BackupFileStore.backupFile(backupActivity3).exists()) {
                    Toast.makeText(backupActivity3, R.string.backup_no_file, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The restore is not run directly; it is passed to confirmRestore as the
                    // action to run after confirmation.
                    backupActivity3.confirmRestore(new OwnerAction(4, backupActivity3));
                    return;
                }
            case 3:
                int i15 = BackupActivity.BASE_VALUE;
                BackupActivity backupActivity4 = this.activity;
                Checks.parameterNotNull("this$0", backupActivity4);
                backupActivity4.openDocumentLauncher.launch(new String[]{"application/json", "text/*", "*/*"});
                return;
            default:
                int i16 = BackupActivity.BASE_VALUE;
                BackupActivity backupActivity5 = this.activity;
                Checks.parameterNotNull("this$0", backupActivity5);
                BackupFileStore backupFileStore2 = BackupFileStore.INSTANCE;
                // Same existence check as restore, but with a different message string.
                if (!BackupFileStore.backupFile(backupActivity5).exists()) {
                    Toast.makeText(backupActivity5, R.string.backup_none, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Title and message are set on the inflated confirm layout before it becomes the
                // dialog's view.
                DialogConfirmBinding binding = DialogConfirmBinding.inflate(backupActivity5.getLayoutInflater());
                String title = backupActivity5.getString(R.string.backup_delete_confirm_title);
                binding.tvTitle.setText(title);
                String message = backupActivity5.getString(R.string.backup_delete_confirm_msg);
                binding.tvMessage.setText(message);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(backupActivity5);
                dialogBuilder.setView(binding.root);
                AlertDialog dialog = dialogBuilder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                // Cancel only closes the dialog.
                binding.btnCancel.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                // Confirm gets both the dialog and the activity; what it does is handled in
                // DispatchClickListener.
                binding.btnConfirm.setOnClickListener(new DispatchClickListener(dialog, 2, backupActivity5));
                dialog.show();
                return;
        }
    }
}
