package app.finance;

import com.google.android.gms.internal.ads.yn1;
import com.galnobex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Currency tables and parsing. Every lookup that misses falls back to CNY.
 */
public abstract class CurrencyUtils {

    /**
     * The supported codes, each with its display-name string. currencyCodes is built from this
     * list in the same order, so a code missing here is rejected by normalizeCurrencyCode.
     */
    public static final List currencies = q4.a_2.M(new CurrencyOption[]{new CurrencyOption("CNY", R.string.currency_cny), new CurrencyOption("USD", R.string.currency_usd), new CurrencyOption("EUR", R.string.currency_eur), new CurrencyOption("GBP", R.string.currency_gbp), new CurrencyOption("HKD", R.string.currency_hkd), new CurrencyOption("JPY", R.string.currency_jpy), new CurrencyOption("KRW", R.string.currency_krw), new CurrencyOption("SGD", R.string.currency_sgd), new CurrencyOption("AUD", R.string.currency_aud), new CurrencyOption("CAD", R.string.currency_cad), new CurrencyOption("CHF", R.string.currency_chf), new CurrencyOption("INR", R.string.currency_inr), new CurrencyOption("TWD", R.string.currency_twd), new CurrencyOption("MYR", R.string.currency_myr), new CurrencyOption("THB", R.string.currency_thb)});

    public static final ArrayList currencyCodes;
    public static final List currencyPatterns;

    static {
        int capacity = z6.i_2.q0(currencies);
        ArrayList codes = new ArrayList(capacity);
        Iterator iterator = currencies.iterator();
        while (iterator.hasNext()) {
            codes.add(((CurrencyOption) iterator.next()).code);
        }
        currencyCodes = codes;
        // Whole-word currency codes, paired with the code they stand for
        currencyPatterns = q4.a_2.M(new y6.d_2[]{new y6.d_2(new r7.g_2("\\bGBP\\b", 0), "GBP"), new y6.d_2(new r7.g_2("\\bEUR\\b", 0), "EUR"), new y6.d_2(new r7.g_2("\\bUSD\\b", 0), "USD"), new y6.d_2(new r7.g_2("\\bCNY\\b", 0), "CNY"), new y6.d_2(new r7.g_2("\\bRMB\\b", 0), "CNY"), new y6.d_2(new r7.g_2("\\bHKD\\b", 0), "HKD"), new y6.d_2(new r7.g_2("\\bJPY\\b", 0), "JPY"), new y6.d_2(new r7.g_2("\\bKRW\\b", 0), "KRW"), new y6.d_2(new r7.g_2("\\bSGD\\b", 0), "SGD"), new y6.d_2(new r7.g_2("\\bAUD\\b", 0), "AUD"), new y6.d_2(new r7.g_2("\\bCAD\\b", 0), "CAD"), new y6.d_2(new r7.g_2("\\bCHF\\b", 0), "CHF"), new y6.d_2(new r7.g_2("\\bINR\\b", 0), "INR"), new y6.d_2(new r7.g_2("\\bTWD\\b", 0), "TWD"), new y6.d_2(new r7.g_2("\\bMYR\\b", 0), "MYR"), new y6.d_2(new r7.g_2("\\bTHB\\b", 0), "THB")});
    }

    /**
     * Guesses a currency from free text and never returns null. Checks run strictly in order and
     * the first hit returns: whole-word codes, then Chinese names, then distinctive symbols, then
     * "$" before a digit, then a code before a number, then ¥ or 元, then a bare "$". Anything else
     * becomes CNY.
     */
    public static String parseCurrencyCode(String text) {
        q4.a_2.k("text", text);
        // The first pattern in list order that finds a match decides.
        for (y6.d_2 entry : (List<y6.d_2>) currencyPatterns) {
            r7.g_2 rule = (r7.g_2) entry.q;
            String code = (String) entry.r;
            rule.getClass();
            if (rule.q.matcher(text).find()) {
                return code;
            }
        }
        if (r7.n_2.D0(text, "英镑", false)) {
            return "GBP";
        }
        if (r7.n_2.D0(text, "欧元", false)) {
            return "EUR";
        }
        if (r7.n_2.D0(text, "美元", false)) {
            return "USD";
        }
        if (r7.n_2.D0(text, "人民币", false)) {
            return "CNY";
        }
        if (r7.n_2.D0(text, "港币", false) || r7.n_2.D0(text, "港元", false)) {
            return "HKD";
        }
        if (r7.n_2.D0(text, "日元", false)) {
            return "JPY";
        }
        if (r7.n_2.D0(text, "韩元", false)) {
            return "KRW";
        }
        if (r7.n_2.D0(text, "新加坡元", false)) {
            return "SGD";
        }
        if (r7.n_2.D0(text, "澳元", false)) {
            return "AUD";
        }
        if (r7.n_2.D0(text, "加元", false)) {
            return "CAD";
        }
        if (r7.n_2.D0(text, "瑞士法郎", false)) {
            return "CHF";
        }
        if (r7.n_2.D0(text, "印度卢比", false)) {
            return "INR";
        }
        if (r7.n_2.D0(text, "新台币", false)) {
            return "TWD";
        }
        if (r7.n_2.D0(text, "林吉特", false)) {
            return "MYR";
        }
        if (r7.n_2.D0(text, "泰铢", false)) {
            return "THB";
        }
        // These symbols stand for a single currency, so they come before the "$" and ¥ checks
        // below.
        if (r7.n_2.D0(text, "€", false)) {
            return "EUR";
        }
        if (r7.n_2.D0(text, "£", false)) {
            return "GBP";
        }
        if (r7.n_2.D0(text, "₩", false)) {
            return "KRW";
        }
        if (r7.n_2.D0(text, "₹", false)) {
            return "INR";
        }
        if (r7.n_2.D0(text, "฿", false)) {
            return "THB";
        }
        // A "$" directly followed by a digit or comma, as in "$1,200", means USD. This runs before
        // any prefixed "$" such as HK$ is considered.
        Pattern dollarAmount = Pattern.compile("\\$[\\d,]");
        q4.a_2.j("compile(...)", dollarAmount);
        if (dollarAmount.matcher(text).find()) {
            return "USD";
        }
        // 66 = CASE_INSENSITIVE | UNICODE_CASE
        Pattern codeAmount = Pattern.compile("(?:USD|CNY|RMB)\\s+[\\d,]", 66);
        q4.a_2.j("compile(...)", codeAmount);
        if (codeAmount.matcher(text).find()) {
            return r7.n_2.D0(text, "USD", true) ? "USD" : "CNY";
        }
        // ¥ and ￥ map to CNY here. JPY is chosen only through its code or 日元.
        if (r7.n_2.D0(text, "¥", false) || r7.n_2.D0(text, "￥", false) || r7.n_2.D0(text, "元", false)) {
            return "CNY";
        }
        if (r7.n_2.D0(text, "$", false)) {
            return "USD";
        }
        return "CNY";
    }

    /**
     * Returns "" for zero and negative amounts. Other amounts get two decimals with grouping in
     * the default locale, e.g. 1234.5 becomes "1,234.50" under an English locale.
     */
    public static String formatAmount(String code, double amount) {
        q4.a_2.k("code", code);
        if (amount <= 0.0d) {
            return "";
        }
        String symbol = currencySymbol(code);
        String formatted = String.format("%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1));
        q4.a_2.j("format(...)", formatted);
        return yn1.q(symbol, " ", formatted);
    }

    /**
     * Input is upper-cased with Locale.ROOT, so "usd" and "USD" give the same symbol regardless of
     * the device locale. CNY and any unknown code give "¥". JPY uses "JP¥" so it stays distinct
     * from CNY.
     */
    public static String currencySymbol(String code) {
        q4.a_2.k("code", code);
        String upperCase = code.toUpperCase(Locale.ROOT);
        q4.a_2.j("toUpperCase(...)", upperCase);
        // Each case value is the code's String.hashCode; for example "USD" is 85*961 + 83*31 + 68
        // = 84326. The equals check guards against other strings with the same hash, which break
        // to the default.
        switch (upperCase.hashCode()) {
            case 65168:
                if (!upperCase.equals("AUD")) {
                    break;
                }
                return "A$";
            case 66470:
                if (!upperCase.equals("CAD")) {
                    break;
                }
                return "CA$";
            case 66689:
                if (!upperCase.equals("CHF")) {
                    break;
                }
                return "Fr.";
            case 66894:
                upperCase.equals("CNY");
                break;
            case 69026:
                if (!upperCase.equals("EUR")) {
                    break;
                }
                return "€";
            case 70357:
                if (!upperCase.equals("GBP")) {
                    break;
                }
                return "£";
            case 71585:
                if (!upperCase.equals("HKD")) {
                    break;
                }
                return "HK$";
            case 72653:
                if (!upperCase.equals("INR")) {
                    break;
                }
                return "₹";
            case 73683:
                if (!upperCase.equals("JPY")) {
                    break;
                }
                return "JP¥";
            case 74704:
                if (!upperCase.equals("KRW")) {
                    break;
                }
                return "₩";
            case 76838:
                if (!upperCase.equals("MYR")) {
                    break;
                }
                return "RM";
            case 82032:
                if (!upperCase.equals("SGD")) {
                    break;
                }
                return "S$";
            case 83022:
                if (!upperCase.equals("THB")) {
                    break;
                }
                return "฿";
            case 83489:
                if (!upperCase.equals("TWD")) {
                    break;
                }
                return "NT$";
            case 84326:
                if (!upperCase.equals("USD")) {
                    break;
                }
                return "$";
        }
        return "¥";
    }

    /**
     * Null becomes "", and any value not in currencyCodes after upper-casing returns "CNY". The
     * result is therefore always one of the supported codes.
     */
    public static String normalizeCurrencyCode(String code) {
        String normalized;
        if (code != null) {
            String upper = code.toUpperCase(Locale.ROOT);
            q4.a_2.j("toUpperCase(...)", upper);
            normalized = r7.n_2.g1(upper).toString();
        } else {
            normalized = null;
        }
        if (normalized == null) {
            normalized = "";
        }
        return !currencyCodes.contains(normalized) ? "CNY" : normalized;
    }
}
