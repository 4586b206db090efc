/*
 * Saves one task through the activity's view model, then posts an auto_import event and shows a
 * toast; both happen only after the suspending save returns.
 */
package app.ui

import android.widget.Toast
import app.finance.AlarmScheduler
import app.finance.AppEvent
import com.galnobex.AutoImportActivity
import com.galnobex.R
import com.galnobex.model.Task

/** 自动导入页保存任务：落库后发出 auto_import 事件并提示已导入。 */
class AutoImportJob(private val activity: AutoImportActivity, private val task: Task) {
    suspend operator fun invoke() {
        activity.taskViewModel.saveTaskAndRefresh(task)
        AlarmScheduler.post(AppEvent(0, "auto_import"))
        Toast.makeText(activity, R.string.toast_imported, Toast.LENGTH_SHORT).show()
    }
}
