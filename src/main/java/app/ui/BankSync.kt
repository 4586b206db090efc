/*
 * Refreshes bank data: it shows a syncing status, runs BankRefreshTask on the IO dispatcher, then
 * shows the result message and a toast for success or failure.
 */
package app.ui

import android.widget.Toast
import app.bank.BankRefreshTask
import com.galnobex.BankAuthActivity
import com.galnobex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BankAuthActivity.bankSync() {
    binding.tvStatusAuth.text = getString(R.string.bank_syncing)
    val result = withContext(Dispatchers.IO) {
        BankRefreshTask(syncManager)(this)
    }
    binding.tvStatusAuth.text = result.message
    if (result.success) {
        Toast.makeText(this@bankSync, R.string.bank_sync_done, Toast.LENGTH_SHORT).show()
    } else {
        // The failure toast puts the result message into the bank_sync_failed format string, so
        // the message appears twice, in the status line and in the toast.
        Toast.makeText(this@bankSync, getString(R.string.bank_sync_failed, result.message), Toast.LENGTH_SHORT).show()
    }
}
