package app.ui

import app.finance.AlarmScheduler
import app.finance.AppEvent
import app.sms.bill.ParsedBill
import com.galnobex.SmsImportActivity

/** Imports a single parsed SMS as a task. */
suspend fun SmsImportActivity.importOneSms(parsed: ParsedBill) {
    val task = createTask(parsed)
    // A save exception propagates from here, and then no event is posted.
    viewModel.saveTaskAndRefresh(task)
    AlarmScheduler.post(AppEvent.AppChanged(0, "sms_import_one"))
}
