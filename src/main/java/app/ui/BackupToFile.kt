/*
 * Finds the backup file, reads it, and passes the read result to the activity's handleResult.
 */
package app.ui

import app.finance.BackupFileStore
import com.galnobex.BackupActivity

internal suspend fun BackupActivity.backupToFile() {
    val file = BackupFileStore.backupFile(this)
    handleResult(BackupFileStore.readBackupFile(this, file))
}
