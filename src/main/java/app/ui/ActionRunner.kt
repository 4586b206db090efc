/*
 * Bundles three screen actions behind one no-argument callback. It picks the action by mode and
 * casts the untyped receiver, input and extra fields to the types that mode expects. invoke sends
 * modes 0 to 2 to runAction, does nothing for any other mode, and returns Unit either way.
 */
package app.ui

import android.app.Activity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.sms.BillingRunnable
import app.sms.bill.ParsedBill
import app.state.SmsDialogAction
import app.tasks.TaskFragment
import com.galnobex.R
import com.galnobex.SmsImportActivity
import com.galnobex.model.Task
import kotlinx.coroutines.launch
import java.security.cert.Certificate
import java.security.cert.X509Certificate

/** 合并的无参回调：按 [mode] 执行界面动作。 */
class ActionRunner(
    val receiver: Any?,
    val input: Any?,
    val extra: Any?,
    val mode: Int,
) : () -> Any {
    /**
     * Modes 0 to 2 run a screen action; every mode returns Unit.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                runAction()
                Unit
            }
            1 -> {
                runAction()
                Unit
            }
            2 -> {
                runAction()
                Unit
            }
            else -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun runAction() {
        // Each branch casts its fields unchecked, so a mode paired with the wrong objects fails
        // with ClassCastException. Through invoke, the else branch is only reached as mode 2.
        when (mode) {
            // 短信导入页「仅导入单条」
            0 -> {
                val activity = receiver as SmsImportActivity
                val bill = input as ParsedBill
                // The import is launched in the activity's lifecycle scope and not awaited, so the
                // toggle, dismiss and toast below don't wait for it to finish.
                activity.lifecycleScope.launch { activity.importOneSms(bill) }
                SmsImportActivity.toggleBill(activity, bill)
                (extra as AlertDialog).dismiss()
                Toast.makeText(activity, R.string.sms_import_one_done, Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val fragment = receiver as TaskFragment
                val tasks = input as List<Task>
                val name = extra as String
                val callback = SmsDialogAction(fragment, 8, name)
                fragment.submitTasks(tasks, name, false, callback)
            }
            else -> {
                val activity = receiver as Activity
                val manager = input as BillingManager
                val result = extra as views.DialogVipBinding
                // runOnUiThread runs the billing runnable at once when already on the UI thread,
                // and otherwise posts it there.
                activity.runOnUiThread(BillingRunnable(manager, activity, result, 0))
            }
        }
    }
}
