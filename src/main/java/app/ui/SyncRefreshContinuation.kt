package app.ui

import app.bank.NetworkCheckTask
import com.galnobex.CreditCardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the sync task on the IO dispatcher and reloads the bills when it succeeds. */
suspend fun CreditCardActivity.refreshAfterSync() {
    val netResult = withContext(Dispatchers.IO, app.bank.NetworkCheckTask(syncManager))
    // Bills reload only on success; otherwise the current list stays as shown.
    if (netResult.success) {
        reloadBills()
    }
}
