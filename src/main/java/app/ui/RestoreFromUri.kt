/*
 * Reads a backup from the given content URI and passes the result to the activity's handleResult.
 */
package app.ui

import android.net.Uri
import app.finance.BackupFileStore
import com.galnobex.BackupActivity

internal suspend fun BackupActivity.restoreFromUri(uri: Uri) {
    handleResult(BackupFileStore.readBackupUri(this, uri))
}
