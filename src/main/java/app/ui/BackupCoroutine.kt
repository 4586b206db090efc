/*
 * Exports a backup through BackupFileStore and reports the outcome in a short toast, refreshing
 * the activity's backup info on success.
 */
package app.ui

import android.widget.Toast
import com.galnobex.BackupActivity
import com.galnobex.R
import app.finance.BackupFileStore

internal suspend fun BackupActivity.backupCoroutine() {
        BackupFileStore.exportBackup(this@backupCoroutine)
            .onSuccess {
                Toast.makeText(this@backupCoroutine, R.string.toast_backup_ok, Toast.LENGTH_SHORT).show()
                refreshBackupInfo()
            }
            .onFailure { e ->
                Toast.makeText(
                    this@backupCoroutine,
                    getString(R.string.backup_failed, e.message.orEmpty()),
                    Toast.LENGTH_SHORT,
                ).show()
            }
}
