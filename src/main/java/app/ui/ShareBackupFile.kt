/*
 * Exports a backup file and offers it to other apps through a share chooser as JSON, or shows a
 * failure toast.
 */
package app.ui

import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import app.finance.BackupFileStore
import com.galnobex.BackupActivity
import com.galnobex.R

internal suspend fun BackupActivity.shareBackupFile() {
    val result = BackupFileStore.exportBackup(this@shareBackupFile)
    result.onSuccess { file ->
        val authority = "$packageName.fileprovider"
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(this@shareBackupFile, authority, file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/json"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.backup_share_subject))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.backup_share_text))
            // This grants the receiving app read access to the content URI, which it could not
            // open otherwise.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.backup_share)))
    }
    // If the error has no message, the failure text is formatted with an empty string.
    result.onFailure { error ->
        Toast.makeText(this@shareBackupFile, getString(R.string.backup_failed, error.message ?: ""), Toast.LENGTH_SHORT).show()
    }
}
