/*
 * Restores and exports the task database as JSON backups, running the reading, parsing and
 * database work on the IO dispatcher. A backup is read from a content Uri or a File into one
 * string. importBackup then parses it with the shared Gson instance and replaces every table with
 * the backup's tasks. When reminders are armed, it also reschedules alarms for the active tasks.
 * Errors come back to the caller as Result.failure rather than as thrown exceptions.
 */
package app.finance

import android.content.Context
import android.net.Uri
import com.galnobex.BackupActivity
import com.galnobex.database.AppDatabase
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.Gson

object BackupFileStore {

    @JvmField
    val gson = Gson()

    @JvmStatic
    fun readStream(stream: InputStream?): String {
        // A null stream, which openInputStream can return, becomes an IllegalStateException that
        // readBackupUri turns into Result.failure.
        val input = stream ?: throw IllegalStateException("cannot open stream")
        // use closes the reader, and the stream under it, once the whole text has been read.
        return input.bufferedReader().use { it.readText() }
    }

    @JvmName("readBackupUri") // unmangled, for the Java continuations (app/finance/*Continuation)
    suspend fun readBackupUri(activity: BackupActivity, uri: Uri): Result<Int> {
        return withContext(Dispatchers.IO) {
            try {
                // Any error from opening or reading the Uri, or from importBackup itself, lands in
                // the catch below.
                val text = activity.contentResolver.openInputStream(uri).use { readStream(it) }
                importBackup(activity, text)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * Reads on the IO dispatcher; a read error is returned as Result.failure, like
     * readBackupUri.
     */
    @JvmName("readBackupFile") // unmangled, for the Java continuations (app/finance/*Continuation)
    suspend fun readBackupFile(activity: BackupActivity, file: File): Result<Int> {
        // getOrElse returns from readBackupFile itself on a read error, so importBackup only ever
        // runs with text that was actually read.
        val text = withContext(Dispatchers.IO) { runCatching { file.bufferedReader().use { it.readText() } } }
            .getOrElse { return Result.failure(it) }
        return importBackup(activity, text)
    }

    @JvmName("importBackup") // unmangled, for the Java continuations (app/finance/*Continuation)
    suspend fun importBackup(context: Context, text: String): Result<Int> {
        return withContext(Dispatchers.IO) {
            try {
                val data = gson.fromJson(text, BackupData::class.java)
                // Gson yields null for empty input, and a backup without a tasks field leaves it
                // null; both count as having no tasks.
                val tasks = data?.tasks ?: emptyList()
                // This check comes before clearAllTables, so an empty or unusable backup leaves
                // the current database untouched.
                if (tasks.isEmpty()) return@withContext Result.failure(Exception("empty backup"))
                val db = AppDatabase.getDatabase(context)
                // Every table is wiped, not just the tasks, so the restore replaces all stored
                // data with the backup's tasks.
                db.clearAllTables()
                for (task in tasks) {
                    db.taskDao().insertTaskAsync(task)
                }
                // Re-arm the alarms of the restored tasks if reminders are enabled
                withContext(Dispatchers.IO) {
                    val appContext = context.applicationContext
                    val prefs = appContext.getSharedPreferences(
                        "reminder_arm",
                        Context.MODE_PRIVATE
                    )
                    // Alarms are re-armed only when the "armed" flag in the "reminder_arm"
                    // preferences is true; otherwise the restored tasks stay unscheduled here.
                    if (prefs.getBoolean("armed", false)) {
                        val database = AppDatabase.getDatabase(context)
                        val activeTasks = database.taskDao().getActiveTasks()
                        for (task in activeTasks) {
                            // refreshTask may return a changed copy, which is written back only
                            // when it differs; the task is then scheduled either way.
                            val updated = AlarmScheduler.refreshTask(task)
                            if (updated != task) {
                                database.taskDao().updateTask(updated)
                            }
                            AlarmScheduler.schedule(context, updated)
                        }
                        WatchdogScheduler.startWatchdog(context)
                    }
                }
                // The count is the number of tasks in the backup, e.g. a file with 12 tasks gives
                // Result.success(12).
                Result.success(tasks.size)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    @JvmName("exportBackup") // unmangled, for the Java continuations (app/finance/*Continuation)
    suspend fun exportBackup(activity: BackupActivity) =
        withContext(Dispatchers.IO, DatabaseExportJob(activity))

    /**
     * The file name is fixed, so anything written to it replaces an earlier backup in the
     * app-specific external files directory.
     */
    @JvmStatic
    fun backupFile(context: Context): File =
        File(context.getExternalFilesDir(null), "galnobex_tasks_backup.json")
}
