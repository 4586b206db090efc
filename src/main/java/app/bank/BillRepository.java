/*
 * Holds what bank bill syncing needs: the application context, the card DAO from the app database,
 * the shared BillApi proxy, and a lazily opened preferences file. A static helper maps a
 * recognised bank name to its short code.
 */
package app.bank;

import android.content.Context;
import android.content.SharedPreferences;


import app.taskquery.RegistryHolder;


import checks.Checks;

import com.galnobex.database.AppDatabase;
import com.galnobex.model.BankInfo;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.MapsKt;

public final class BillRepository {
    public final BillApi api;
    public final RegistryHolder dao;
    public final Context context;
    public final Lazy lazyPreferences;

    public BillRepository(Context context) {
        Checks.parameterNotNull("context", context);
        // The application context is kept instead of the given one, so the repository does not
        // hold onto a shorter-lived context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        Checks.expressionNotNull("appContext", applicationContext);
        AppDatabase database = AppDatabase.getDatabase(applicationContext);
        this.dao = database.cardDao();
        this.api = ApiFactory.api;
        // The preferences file is opened on the first getPreferences call, not here, and Lazy
        // returns the same instance afterwards.
        this.lazyPreferences = LazyKt.lazy(() -> applicationContext.getSharedPreferences("bank_sync", Context.MODE_PRIVATE));
    }

    public final SharedPreferences getPreferences() {
        Object value = this.lazyPreferences.getValue();
        Checks.expressionNotNull("getValue(...)", value);
        return (SharedPreferences) value;
    }

    // Returns the short code of a known bank, or null when the bank is unknown
    public static final String findBankCode(BillRepository repository, String bankName) {
        repository.getClass();
        if (BankInfo.INSTANCE.findBank(bankName) == null) {
            return null;
        }
        return (String) MapsKt.mapOf(new Pair[]{new Pair("中国工商银行", "ICBC"), new Pair("中国建设银行", "CCB"), new Pair("中国农业银行", "ABC"), new Pair("中国银行", "BOC"), new Pair("招商银行", "CMB"), new Pair("交通银行", "BOCOM"), new Pair("浦发银行", "SPDB"), new Pair("中信银行", "CITIC"), new Pair("光大银行", "CEB"), new Pair("民生银行", "CMBC"), new Pair("华夏银行", "HXB"), new Pair("兴业银行", "CIB"), new Pair("广发银行", "CGB"), new Pair("平安银行", "PAB"), new Pair("汇丰银行", "HSBC"), new Pair("花旗银行", "CITI")}).get(bankName);
    }
}
