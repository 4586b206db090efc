/*
 * Parses SMS bills on the IO dispatcher with the activity's parser, then applies the result to the
 * activity's views and lists back on the caller's dispatcher.
 */
package app.ui

import android.view.View

import app.sms.bill.SmsParseRunner
import com.galnobex.SmsImportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 后台解析短信账单，回主线程接管列表渲染与 Activity 级成员更新。 */
class SmsImportLoadJob(private val activity: SmsImportActivity) {
    suspend operator fun invoke() {
        val parser = activity.smsBillParser
        val result = withContext(Dispatchers.IO) { SmsParseRunner(parser)() }
        // The loader is hidden and scanning re-enabled on both success and
        // failure.
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.btnStartParse.isEnabled = true
        // On failure the message replaces the status text and both the list and the empty layout
        // are hidden; the previous matched and unmatched lists stay untouched.
        if (!result.success) {
            activity.hasParsedResults = true
            activity.binding.tvParseStatus.text = result.message
            activity.binding.recyclerParsedBills.visibility = View.GONE
            activity.binding.layoutParseEmpty.visibility = View.GONE
            activity.hideDoneCapsule(true)
            return
        }
        // Clearing before each addAll replaces the lists rather than appending, so a repeated
        // parse doesn't duplicate bills.
        activity.matchedItems.clear()
        activity.matchedItems.addAll(result.bills)
        activity.unmatchedItems.clear()
        activity.unmatchedItems.addAll(result.unmatched)
        activity.showParseResult(result)
        activity.refreshAdapters()
        activity.saveSession()
    }
}
