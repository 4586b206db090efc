/*
 * Runs the app's BillApi against a local server that is started before each test with a fixed bank
 * list, one auth code and one bill, and stopped after it. The tests check that JSON fields map
 * onto the response classes, that the token returned by the auth callback is accepted in a batch
 * bill request, and how HTTP errors and a stopped server reach the caller.
 */
package app.bank

import bank.LocalBankServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.io.IOException

/** The app's BillApi, as ApiFactory builds it, against the local bank server (stubs/bank). */
@RunWith(RobolectricTestRunner::class)
class BankApiTest {
    private val bill = """{"bankName":"中国工商银行","cardTail":"1234","billAmount":5230.5,"minPayment":523.05,
        "billingDay":5,"dueDay":25,"colorTag":"red","region":"cn","intlCountry":"","source":"bank_api"}"""
    private lateinit var server: LocalBankServer

    @Before
    fun startServer() {
        server = LocalBankServer.start(
            """{"banks":[{"bankName":"招商银行","billingDay":7,"dueDay":25,"colorTag":"red","region":"cn","intlCountry":""},
                         {"bankName":"HSBC","billingDay":1,"dueDay":20,"colorTag":"blue","region":"hk","intlCountry":""}],
                "auth_codes":{"ICBC":"code-77"},"bills":{"ICBC":[$bill]}}""")
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun listsTheServersBanks() {
        val banks = runBlocking { ApiFactory.api.getBanks("1") }
        // Banks come back in the order the server lists them.
        assertEquals(listOf("招商银行", "HSBC"), banks.map { it.bankName })
        assertEquals("hk", banks[1].region)
        assertEquals(7, banks[0].billingDay)
    }

    @Test
    fun authorisedCardGetsItsBillsInBatch() {
        // The code matches the server's auth_codes entry for this bank code, so the call succeeds
        // and returns a token.
        val auth = runBlocking { ApiFactory.api.submitAuthCallback(AuthCallbackRequest("ICBC", "code-77")) }
        assertEquals("ICBC", auth.bankCode)
        val bills = runBlocking {
            ApiFactory.api.submitBatchBills(BatchBillRequest(arrayListOf(CardAuthInfo(auth.bankCode, auth.authToken))))
        }
        // The expected object lists the bill JSON's ten values in the same order.
        assertEquals(
            listOf(BankBillInfo("中国工商银行", "1234", 5230.5, 523.05, 5, 25, "red", "cn", "", "bank_api")), bills)
    }

    @Test
    fun refusedCallsAndServerErrorsReachTheCaller() {
        try {
            runBlocking { ApiFactory.api.submitAuthCallback(AuthCallbackRequest("ICBC", "wrong")) }
            fail()
        } catch (e: HttpException) {
            // A code not in auth_codes is answered with 401, which Retrofit raises as
            // HttpException.
            assertEquals(401, e.code())
        }
        // After failWith, requests are answered with the given status.
        server.failWith(500)
        try {
            runBlocking { ApiFactory.api.getBanks("1") }
            fail()
        } catch (e: HttpException) {
            assertEquals(500, e.code())
        }
        // With the server stopped the connection itself fails, which surfaces as IOException
        // instead of HttpException.
        server.stop()
        try {
            runBlocking { ApiFactory.api.getBanks("1") }
            fail()
        } catch (e: IOException) {
        }
    }
}
