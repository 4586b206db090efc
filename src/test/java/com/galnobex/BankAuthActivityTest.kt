/*
 * Starts a LocalBankServer for each case from a JSON config, then drives BankAuthActivity through
 * the redirect-URI callback the bank's login page would trigger. callback first checks that the
 * package manager routes that URI to BankAuthActivity and then launches it. statusAfterWork polls
 * the status text until it settles on a result. The cases cover an accepted code followed by a
 * sync, a refused code, a server answering 503, and a stopped server.
 */
package com.galnobex

import android.content.Intent
import android.net.Uri
import android.os.Looper
import bank.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Bank authorise and sync (BankAuthActivity → LoginTask / BankRefreshTask) against the local bank server. */
@RunWith(RobolectricTestRunner::class)
class BankAuthActivityTest {
    private lateinit var server: LocalBankServer

    @Before
    fun startServer() {
        // auth_codes names the only code the server accepts for the bank code, code-77, and bills
        // gives that bank a single bill, which the sync later reports as a count of 1.
        server = LocalBankServer.start(
            """{"banks":[],"auth_codes":{"ICBC":"code-77"},"bills":{"ICBC":[{"bankName":"中国工商银行","cardTail":"1234",
               "billAmount":5230.5,"minPayment":523.05,"billingDay":5,"dueDay":25,"colorTag":"red","region":"cn",
               "intlCountry":"","source":"bank_api"}]}}""")
    }

    @After
    fun stopServer() = server.stop()

    /** The bank's login page sends the browser to the app's redirect URI; the manifest hands it to BankAuthActivity. */
    private fun callback(code: String): BankAuthActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://auth/callback?bank_code=ICBC&auth_code=$code"))
        // Resolving the view intent as the system would makes this fail if the manifest intent
        // filter stops pointing at BankAuthActivity.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(BankAuthActivity::class.java.name, target)
        return Robolectric.buildActivity(BankAuthActivity::class.java, intent).setup().get()
    }

    /**
     * Waits up to 200 rounds of idling the main looper plus 20 ms of sleep, about 4 s, for
     * background results to reach the status view.
     */
    private fun BankAuthActivity.statusAfterWork(): String {
        val before = binding.tvStatusAuth.text.toString()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = binding.tvStatusAuth.text.toString()
            // A result is the first text that differs from the starting text and from both
            // in-progress messages; on timeout the current text is returned so the assertion shows
            // it.
            if (now != before && now != getString(R.string.bank_authorizing) && now != getString(R.string.bank_syncing)) return now
            Thread.sleep(20)
        }
        return binding.tvStatusAuth.text.toString()
    }

    @Test
    fun authoriseThenSyncShowsTheServersAnswer() {
        val activity = callback("code-77")
        assertEquals("授权成功：ICBC", activity.statusAfterWork())
        assertEquals(activity.getString(R.string.bank_auth_success), ShadowToast.getTextOfLatestToast())

        activity.binding.btnSyncAuth.performClick()
        assertEquals("同步完成，共 1 条账单", activity.statusAfterWork())
    }

    @Test
    fun refusedCodeAndServerDownReportFailure() {
        // The server answers an unknown code with 401, and the status carries that HTTP code.
        assertEquals("授权失败：HTTP 401", callback("wrong").statusAfterWork())

        val activity = callback("code-77")
        activity.statusAfterWork()
        // the toast says that the sync failed, the status its reason: each once
        server.failWith(503)
        activity.binding.btnSyncAuth.performClick()
        // failWith(503) makes the next sync get that status, which is shown as the bare reason.
        assertEquals("HTTP 503", activity.statusAfterWork())
        assertEquals(activity.getString(R.string.bank_sync_failed, "HTTP 503"), ShadowToast.getTextOfLatestToast())
        server.stop()
        activity.binding.btnSyncAuth.performClick()
        val status = activity.statusAfterWork()
        // With the server stopped the connection fails, and the error text names the loopback
        // address it listened on; the toast at the next line wraps that same text.
        assertTrue(status, status.contains("127.0.0.1"))
        assertEquals(activity.getString(R.string.bank_sync_failed, status), ShadowToast.getTextOfLatestToast())
    }
}
