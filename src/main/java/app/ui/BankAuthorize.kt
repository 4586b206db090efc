/*
 * Runs a bank login with the encrypted token and public key: it shows an authorizing status, runs
 * LoginTask on the IO dispatcher, then shows the result message.
 */
package app.ui

import android.widget.Toast
import app.bank.LoginTask
import com.galnobex.BankAuthActivity
import com.galnobex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BankAuthActivity.bankAuthorize(encryptToken: String, encryptPublicKey: String) {
    binding.tvStatusAuth.text = getString(R.string.bank_authorizing)
    val result = withContext(Dispatchers.IO) {
        // LoginTask is invoked with the IO coroutine scope as its argument.
        LoginTask(syncManager, encryptToken, encryptPublicKey)(this)
    }
    // The status text is replaced by the result message on success and on failure alike, but only
    // success adds a toast.
    binding.tvStatusAuth.text = result.message
    if (result.success) {
        Toast.makeText(this@bankAuthorize, R.string.bank_auth_success, Toast.LENGTH_SHORT).show()
    }
}
