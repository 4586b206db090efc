/*
 * Shows a progress indicator and disables the link button, runs the bank-account loading task off
 * the main thread, then restores both controls and shows the outcome message in a toast.
 */
package app.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import app.bank.LoadBankAccountsTask
import com.google.android.material.button.MaterialButton
import com.galnobex.CreditCardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Bank-account link: loads the accounts on the IO dispatcher and reports the outcome. */
suspend fun CreditCardActivity.linkBankAccounts() {
    (binding.progressLink as ProgressBar).visibility = View.VISIBLE
    (binding.btnLinkAccounts as MaterialButton).isEnabled = false

    // The task object is passed straight in as the block to run on the IO dispatcher, and this
    // function resumes here with its result.
    val result = withContext(Dispatchers.IO, LoadBankAccountsTask(syncManager))

    (binding.progressLink as ProgressBar).visibility = View.GONE
    (binding.btnLinkAccounts as MaterialButton).isEnabled = true
    if (result.success) {
        android.widget.Toast.makeText(this, result.message, android.widget.Toast.LENGTH_SHORT).show()
    } else {
        // On failure, a fixed hint line is appended after the message and the toast stays up
        // longer.
        android.widget.Toast.makeText(this,
            result.message + "\n请先在我的空间 > 提醒设置中授权银行账户",
            android.widget.Toast.LENGTH_LONG).show()
    }
}
