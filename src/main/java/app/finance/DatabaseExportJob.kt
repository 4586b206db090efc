package app.finance

import com.galnobex.BackupActivity
import com.galnobex.database.AppDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The backup export, run by BackupFileStore.exportBackup on the IO dispatcher: every
 * stored task as Gson JSON of [BackupData], written to BackupFileStore.backupFile. A read or write
 * error is returned as a failure.
 */
class DatabaseExportJob(private val activity: BackupActivity) : suspend (CoroutineScope) -> Result<File> {

    override suspend fun invoke(scope: CoroutineScope): Result<File> = try {
        val tasks = AppDatabase.getDatabase(activity).taskDao().getTasksByDueDay()
        val file = BackupFileStore.backupFile(activity)
        file.writeText(BackupFileStore.gson.toJson(BackupData(tasks)))
        Result.success(file)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
