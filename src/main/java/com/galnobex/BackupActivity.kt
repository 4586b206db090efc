package com.galnobex

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.databinding.DialogConfirmBinding
import app.dispatch.TaskActionDispatcher
import app.finance.BackupFileStore
import app.ui.BackupActionClickListener
import app.ui.BaseThemedActivity
import app.ui.ConfirmDialogClickListener
import app.ui.DialogDismissClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Backup and restore of the tasks: back up to galnobex_tasks_backup.json, share it, restore it,
 * restore a picked file, delete it (BackupActionClickListener variants 0-4).
 */
class BackupActivity : BaseThemedActivity() {

    companion object {
        const val BASE_VALUE = 0
        const val STABILITY_FLAGS = 0
    }

    /** The picked document's Uri goes to TaskActionDispatcher kind 12, which restores from it. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val openDocumentLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        TaskActionDispatcher(12, this) as ActivityResultCallback<Uri?>,
    )

    private lateinit var backupInfo: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backup)
        backupInfo = findViewById(R.id.tvBackupInfo)
        findViewById<View>(R.id.btnBackup).setOnClickListener(BackupActionClickListener(this, 0))
        findViewById<View>(R.id.btnShareBackup).setOnClickListener(BackupActionClickListener(this, 1))
        findViewById<View>(R.id.btnRestoreBackup).setOnClickListener(BackupActionClickListener(this, 2))
        findViewById<View>(R.id.btnRestoreFile).setOnClickListener(BackupActionClickListener(this, 3))
        findViewById<View>(R.id.btnDeleteBackup).setOnClickListener(BackupActionClickListener(this, 4))
        refreshBackupInfo()
    }

    /** Shows when the saved backup was written, or that there is none. */
    fun refreshBackupInfo() {
        val file = BackupFileStore.backupFile(this)
        backupInfo.text = if (file.exists()) {
            getString(R.string.backup_info, SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.SIMPLIFIED_CHINESE).format(Date(file.lastModified())))
        } else {
            getString(R.string.backup_no_file)
        }
    }

    /** Asks before the saved backup is restored; [onConfirm] runs after the dialog closes. */
    fun confirmRestore(onConfirm: () -> Unit) {
        val binding = DialogConfirmBinding.inflate(layoutInflater)
        binding.tvTitle.setText(R.string.backup_restore_confirm_title)
        binding.tvMessage.setText(R.string.backup_restore_confirm_msg)
        val dialog = AlertDialog.Builder(this).setView(binding.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.btnCancel.setOnClickListener(DialogDismissClickListener(dialog, 2))
        binding.btnConfirm.setOnClickListener(ConfirmDialogClickListener(dialog, onConfirm, 0))
        dialog.show()
    }

    fun runInBackground(block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch(block = block)
    }

    /** The outcome of a restore: the number of tasks read back, or the error. */
    fun handleResult(result: Result<Int>) {
        result.onSuccess { count ->
            Toast.makeText(this, getString(R.string.backup_restored, count), Toast.LENGTH_SHORT).show()
        }.onFailure { e ->
            Toast.makeText(this, getString(R.string.backup_restore_failed, e.message.orEmpty()), Toast.LENGTH_SHORT).show()
        }
    }
}
