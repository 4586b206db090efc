/*
 * Processes the matched tasks, announces how many were imported, clears both result lists and the
 * saved parse session, and reports how many SMS stayed unmatched. The progress bar and buttons are
 * restored in every case, even when processing throws.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import app.finance.AlarmScheduler
import app.finance.AppEvent
import com.galnobex.R
import com.galnobex.SmsImportActivity
import com.galnobex.model.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Imports all matched SMS tasks, then resets the parse screen. */
suspend fun SmsImportActivity.importAllSms(tasks: List<Task>, unmatched: List<*>) {
    System.currentTimeMillis()
    try {
        // Processing runs first, then countTasks runs on the IO dispatcher.
        viewModel.processTasks(tasks)
        withContext(Dispatchers.IO) { viewModel.countTasks() }
        // The count is the size of the list passed in, not a database count, and both sizes are
        // read before any list below is cleared.
        val count = tasks.size
        val unmatchedCount = unmatched.size

        AlarmScheduler.post(AppEvent.AppChanged(count, "sms_import_all"))

        // Mark parsing done; prompt for the remaining unmatched SMS.
        matchedItems.clear()
        // Both lists are emptied, and then each adapter is told to redraw.
        unmatchedItems.clear()
        adapter.notifyDataSetChanged()
        unmatchedAdapter.notifyDataSetChanged()
        showDoneStatus(unmatchedCount)

        // Parsing finished; clear the saved session.
        hasParsedResults = false
        // Removing the stored session means the cleared results are not restored later.
        getSharedPreferences("galnobex_sms_parse_session", Context.MODE_PRIVATE)
            .edit().remove("session").apply()
        updateScanButton()

        Toast.makeText(this, getString(R.string.sms_import_all_done, unmatchedCount), Toast.LENGTH_SHORT).show()
    } finally {
        // Runs on success and on failure, and any exception still propagates to the caller.
        binding.progressBar.visibility = View.GONE
        binding.btnStartParse.isEnabled = true
        binding.btnImportSelected.isEnabled = true
    }
}
