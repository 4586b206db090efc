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

/** 合并的无参回调：按 [mode] 执行界面动作，或取回证书链。 */
class ActionRunner(
    val receiver: Any?,
    val input: Any?,
    val extra: Any?,
    val mode: Int,
) : () -> Any {
    /**
     * Modes 0 to 2 run a screen action and return Unit. Any other mode returns the certificate
     * list.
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
            3 -> certificates()
            else -> certificates()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun certificates(): List<*> {
        when (mode) {
            // 有清理器时用其结果，结果为空或无清理器时用原证书链
            3 -> {
                val cleaner = (receiver as a8.f_2).b
                // If there is no cleaner, or its result is null, the input chain is used. A
                // non-X509 entry throws ClassCastException.
                val chain = cleaner?.k(extra as String, input as List<Certificate>) ?: input as List<Certificate>
                return chain.map { it as X509Certificate }
            }
            else -> {
                // `b` must be set in this mode, or `!!` throws NPE.
                val cleaner = (receiver as a8.f_2).b!!
                val peerCertificates = (input as a8.q_2).a()
                return cleaner.k((extra as a8.a_2).i.d, peerCertificates)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun runAction() {
        when (mode) {
            // 短信导入页「仅导入单条」
            0 -> {
                val activity = receiver as SmsImportActivity
                val bill = input as ParsedBill
                // `launch` does not wait, so the toggle, dismiss and toast all happen before the
                // import job finishes.
                activity.lifecycleScope.launch { ImportSingleBillJob(activity, bill)() }
                activity.toggleBill(bill)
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
                val result = extra as q1.m_2
                // `runOnUiThread` runs it at once when already on the main thread. Otherwise it
                // posts it.
                activity.runOnUiThread(BillingRunnable(manager, activity, result, 0))
            }
        }
    }
}
