/*
 * Robolectric tests of the SMS bill scan. Each scan builds a parser on the test application and
 * blocks until a parse runner returns its ParseResult. The template test installs one inbox
 * message and sees it come back unmatched. It then stores a learned template for that message in
 * the app's preferences, installs a second message of the same shape, and expects it parsed into a
 * bill. The other test grants no permission and expects a failed result carrying the no-permission
 * message and no bills.
 */
package app.sms.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.sms.SmsBillParser;
import app.sms.SmsInboxTest.InboxProvider;
import com.galnobex.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class SmsScanTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * A fresh SmsBillParser is built on every call. runBlocking passes its continuation to the
     * runner's suspend invoke, so the Java test thread waits for the result.
     */
    private ParseResult scan() throws InterruptedException {
        SmsBillParser parser = new SmsBillParser(app);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new SmsParseRunner(parser).invoke(cont));
    }

    @Test
    public void learnedTemplateReadsTheNextSuchMessage() throws Exception {
        // READ_SMS is granted before the first scan; without it the scan fails, as the second test
        // shows.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        String first = "【星河银行】您的卡片0088本月需缴纳1,234.50，请于03月20日前缴纳。";
        InboxProvider.install(new SmsMessage(1L, 1700000000000L, "10690088", first));
        assertEquals(1, scan().unmatched.size());

        // the template the label dialog stores for that message (SmsBillSaveAction's JSON)
        JSONObject template = new JSONObject().put("id", "fp").put("fingerprint", "fp")
                .put("anchors", new JSONArray().put("星河银行").put("需缴纳")).put("bankName", "星河银行")
                .put("senderSuffix", "10690088").put("cardTailPattern", "卡片(\\d{4})")
                .put("billAmountPattern", "需缴纳([\\d,]+(?:\\.\\d{1,2})?)").put("minPaymentPattern", "")
                .put("repaymentDatePattern", "请于(\\d{1,2}月\\d{1,2}日)前").put("updatedAt", 1L);
        // commit writes synchronously, so the template is in place before the next scan. The
        // "templates" key holds a JSON array of template objects.
        app.getSharedPreferences("galnobex_sms_learned_templates", Context.MODE_PRIVATE).edit()
                .putString("templates", new JSONArray().put(template).toString()).commit();

        // The sender carries a +86 prefix that the stored senderSuffix lacks, and the amount has a
        // grouping comma. The test expects 2,000.00 to be read as 2000.0 and the month-day date as
        // "04-20".
        InboxProvider.install(new SmsMessage(2L, 1702600000000L, "+8610690088",
                "【星河银行】您的卡片0088本月需缴纳2,000.00，请于04月20日前缴纳。"));
        ParseResult result = scan();
        assertEquals(0, result.unmatched.size());
        ParsedBill bill = (ParsedBill) result.bills.get(0);
        assertEquals("星河银行", bill.bankName);
        assertEquals("0088", bill.cardTail);
        assertEquals(2000.0, bill.billAmount, 0.001);
        assertEquals("04-20", bill.repaymentDate);
    }

    @Test
    public void noPermissionReadsNothing() throws Exception {
        // Robolectric grants no runtime permissions unless asked, so this scan runs without
        // READ_SMS.
        ParseResult result = scan();
        assertFalse(result.success);
        assertEquals(app.getString(R.string.sms_parse_no_sms_permission), result.message);
        assertTrue(result.bills.isEmpty());
    }
}
