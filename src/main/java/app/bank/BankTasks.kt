package app.bank

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import java.io.IOException

// The bank jobs the screens run on the IO dispatcher (withContext blocks); each reports a SyncResult.
// Auth tokens are kept in the repository's preferences as "token_<bank code>", the last bills as "bills" (JSON).

/** Authorisation: sends the code the bank's login returned (bank code, auth code); keeps the token it gets. */
class LoginTask(
    private val syncManager: BillRepository,
    private val bankCode: String,
    private val authCode: String,
) : suspend (CoroutineScope) -> SyncResult {
    override suspend fun invoke(scope: CoroutineScope): SyncResult = request("授权失败") {
        val auth = syncManager.api.submitAuthCallback(AuthCallbackRequest(bankCode, authCode))
        syncManager.preferences.edit().putString(TOKEN_PREFIX + auth.bankCode, auth.authToken).apply()
        SyncResult(true, "授权成功：" + auth.bankCode)
    }
}

/** Sync: fetches the bills of every authorised bank and keeps them for the auto-import list. */
class BankRefreshTask(private val syncManager: BillRepository) : suspend (CoroutineScope) -> SyncResult {
    // The reason alone: BankSync's toast (bank_sync_failed) says that the sync failed.
    override suspend fun invoke(scope: CoroutineScope): SyncResult = request(null) {
        val bills = fetchBills(syncManager) ?: return@request SyncResult(false, NOT_AUTHORISED)
        SyncResult(true, "同步完成，共 ${bills.size} 条账单")
    }
}

/** Link bank accounts: the cards of the authorised banks, as the server lists them with their bills. */
class LoadBankAccountsTask(private val syncManager: BillRepository) : suspend (CoroutineScope) -> SyncResult {
    override suspend fun invoke(scope: CoroutineScope): SyncResult = request("加载银行账户失败") {
        val bills = fetchBills(syncManager) ?: return@request SyncResult(false, NOT_AUTHORISED)
        SyncResult(true, "已关联 ${bills.distinctBy { it.bankName + it.cardTail }.size} 个银行账户")
    }
}

/** Before the card list reloads: is the bank server reachable? */
class NetworkCheckTask(private val syncManager: BillRepository) : suspend (CoroutineScope) -> SyncResult {
    override suspend fun invoke(scope: CoroutineScope): SyncResult = request("无法连接银行服务") {
        val banks = syncManager.api.getBanks(System.currentTimeMillis().toString())
        SyncResult(true, "银行服务可用（${banks.size} 家银行）")
    }
}

/** The bills kept by the last sync (empty before any). */
fun BillRepository.syncedBills(): List<BankBillInfo> =
    preferences.getString(BILLS_KEY, null)?.let { Gson().fromJson(it, object : TypeToken<List<BankBillInfo>>() {}.type) }
        ?: emptyList()

private const val TOKEN_PREFIX = "token_"
private const val BILLS_KEY = "bills"
private const val NOT_AUTHORISED = "尚未授权银行账户"

// Bills of all banks with a token, kept under BILLS_KEY; null when no bank is authorised.
private suspend fun fetchBills(syncManager: BillRepository): List<BankBillInfo>? {
    val cards = syncManager.preferences.all.filterKeys { it.startsWith(TOKEN_PREFIX) }
        .mapTo(ArrayList()) { (key, token) -> CardAuthInfo(key.removePrefix(TOKEN_PREFIX), token as String) }
    if (cards.isEmpty()) return null
    val bills = syncManager.api.submitBatchBills(BatchBillRequest(cards))
    syncManager.preferences.edit().putString(BILLS_KEY, Gson().toJson(bills)).apply()
    return bills
}

// A failed call (server unreachable, refused or erroring) becomes a failed result with the reason, after the
// failure's name when one is given.
private inline fun request(failure: String?, call: () -> SyncResult): SyncResult {
    val reason = try {
        return call()
    } catch (e: IOException) {
        e.message
    } catch (e: HttpException) {
        "HTTP " + e.code()
    }
    return SyncResult(false, if (failure == null) reason.toString() else failure + "：" + reason)
}
