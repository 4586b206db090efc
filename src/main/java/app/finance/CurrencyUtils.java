/*
 * Maps free text to one of fifteen supported currency codes and renders amounts with a matching
 * symbol. detectCurrency tries its rules from most to least specific: whole-word codes, Chinese
 * currency names, symbols used by only one currency, dollar or code-plus-number patterns, and
 * finally the shared yen and dollar signs, with CNY as the last resort. normalizeCurrencyCode also
 * turns any code outside currencyCodes into CNY, and currencySymbol returns "¥" for any code it
 * does not list. currencyCodes is built once from currencies in the static block, so the two lists
 * always hold the same codes in the same order.
 */
package app.finance;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import com.galnobex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class CurrencyUtils {

    /**
     * Each supported code is paired with a string resource id; the order here becomes the order of
     * currencyCodes.
     */
    public static final List currencies = CollectionsKt.listOf(new CurrencyOption[]{new CurrencyOption("CNY", R.string.currency_cny), new CurrencyOption("USD", R.string.currency_usd), new CurrencyOption("EUR", R.string.currency_eur), new CurrencyOption("GBP", R.string.currency_gbp), new CurrencyOption("HKD", R.string.currency_hkd), new CurrencyOption("JPY", R.string.currency_jpy), new CurrencyOption("KRW", R.string.currency_krw), new CurrencyOption("SGD", R.string.currency_sgd), new CurrencyOption("AUD", R.string.currency_aud), new CurrencyOption("CAD", R.string.currency_cad), new CurrencyOption("CHF", R.string.currency_chf), new CurrencyOption("INR", R.string.currency_inr), new CurrencyOption("TWD", R.string.currency_twd), new CurrencyOption("MYR", R.string.currency_myr), new CurrencyOption("THB", R.string.currency_thb)});

    /**
     * The bare codes from currencies; normalizeCurrencyCode uses this list to decide which codes
     * are accepted.
     */
    public static final ArrayList currencyCodes;
    /**
     * detectCurrency walks these pairs in order and returns on the first hit, so text holding both
     * "GBP" and "USD" gives GBP. The regexes have no options, so they are case sensitive and "usd"
     * does not match here.
     */
    public static final List currencyPatterns;

    static {
        // collectionSizeOrDefault returns the real size for a collection (15 here); the 10 is used
        // only for non-collection iterables.
        int capacity = CollectionsKt.collectionSizeOrDefault(currencies, 10);
        ArrayList codes = new ArrayList(capacity);
        Iterator iterator = currencies.iterator();
        while (iterator.hasNext()) {
            codes.add(((CurrencyOption) iterator.next()).code);
        }
        currencyCodes = codes;
        // Whole-word currency codes, paired with the code they stand for
        currencyPatterns = CollectionsKt.listOf(new Pair[]{new Pair(new Regex("\\bGBP\\b"), "GBP"), new Pair(new Regex("\\bEUR\\b"), "EUR"), new Pair(new Regex("\\bUSD\\b"), "USD"), new Pair(new Regex("\\bCNY\\b"), "CNY"), new Pair(new Regex("\\bRMB\\b"), "CNY"), new Pair(new Regex("\\bHKD\\b"), "HKD"), new Pair(new Regex("\\bJPY\\b"), "JPY"), new Pair(new Regex("\\bKRW\\b"), "KRW"), new Pair(new Regex("\\bSGD\\b"), "SGD"), new Pair(new Regex("\\bAUD\\b"), "AUD"), new Pair(new Regex("\\bCAD\\b"), "CAD"), new Pair(new Regex("\\bCHF\\b"), "CHF"), new Pair(new Regex("\\bINR\\b"), "INR"), new Pair(new Regex("\\bTWD\\b"), "TWD"), new Pair(new Regex("\\bMYR\\b"), "MYR"), new Pair(new Regex("\\bTHB\\b"), "THB")});
    }

    /**
     * Never returns null: empty text or text that matches no rule falls through every check and
     * gets "CNY".
     */
    public static String detectCurrency(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        for (Pair entry : (List<Pair>) currencyPatterns) {
            Regex rule = (Regex) entry.getFirst();
            String code = (String) entry.getSecond();
            // The \b anchors need a non-word character or a string edge on both sides, so "pay 20
            // USD" matches but "USDT" does not.
            if (rule.containsMatchIn(text)) {
                return code;
            }
        }
        // Chinese names are checked only after no Latin code matched, so "USD 美元" has already
        // returned USD.
        if (StringsKt.contains(text, "英镑", false)) {
            return "GBP";
        }
        if (StringsKt.contains(text, "欧元", false)) {
            return "EUR";
        }
        if (StringsKt.contains(text, "美元", false)) {
            return "USD";
        }
        if (StringsKt.contains(text, "人民币", false)) {
            return "CNY";
        }
        if (StringsKt.contains(text, "港币", false) || StringsKt.contains(text, "港元", false)) {
            return "HKD";
        }
        if (StringsKt.contains(text, "日元", false)) {
            return "JPY";
        }
        if (StringsKt.contains(text, "韩元", false)) {
            return "KRW";
        }
        if (StringsKt.contains(text, "新加坡元", false)) {
            return "SGD";
        }
        if (StringsKt.contains(text, "澳元", false)) {
            return "AUD";
        }
        if (StringsKt.contains(text, "加元", false)) {
            return "CAD";
        }
        if (StringsKt.contains(text, "瑞士法郎", false)) {
            return "CHF";
        }
        if (StringsKt.contains(text, "印度卢比", false)) {
            return "INR";
        }
        if (StringsKt.contains(text, "新台币", false)) {
            return "TWD";
        }
        if (StringsKt.contains(text, "林吉特", false)) {
            return "MYR";
        }
        if (StringsKt.contains(text, "泰铢", false)) {
            return "THB";
        }
        // These symbols belong to a single currency, so they are checked before the dollar and yen
        // signs, which several currencies share.
        if (StringsKt.contains(text, "€", false)) {
            return "EUR";
        }
        if (StringsKt.contains(text, "£", false)) {
            return "GBP";
        }
        if (StringsKt.contains(text, "₩", false)) {
            return "KRW";
        }
        if (StringsKt.contains(text, "₹", false)) {
            return "INR";
        }
        if (StringsKt.contains(text, "฿", false)) {
            return "THB";
        }
        // A "$" followed directly by a digit or comma, such as "$1,200", counts as USD. The
        // pattern is compiled again on every call.
        Pattern dollarAmount = Pattern.compile("\\$[\\d,]");
        Intrinsics.checkNotNullExpressionValue(dollarAmount, "compile(...)");
        if (dollarAmount.matcher(text).find()) {
            return "USD";
        }
        // Unlike the earlier whole-word regexes this one ignores case but needs whitespace and a
        // digit after the code, so "usd 30" or "rmb 30" reach this check and match here.
        Pattern codeAmount = Pattern.compile("(?:USD|CNY|RMB)\\s+[\\d,]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Intrinsics.checkNotNullExpressionValue(codeAmount, "compile(...)");
        if (codeAmount.matcher(text).find()) {
            // Any "USD" anywhere in the text, in any case, wins: "rmb 5 usd" gives USD, while "rmb
            // 30" gives CNY.
            return StringsKt.contains(text, "USD", true) ? "USD" : "CNY";
        }
        // This runs after the JPY and HKD name checks, so "日元" has already returned JPY before the
        // bare "元" could map it to CNY.
        if (StringsKt.contains(text, "¥", false) || StringsKt.contains(text, "￥", false) || StringsKt.contains(text, "元", false)) {
            return "CNY";
        }
        // A lone "$" with no digit after it still counts as USD, but only after every other rule
        // has failed.
        if (StringsKt.contains(text, "$", false)) {
            return "USD";
        }
        return "CNY";
    }

    /**
     * Zero and negative amounts produce an empty string instead of a formatted value. Otherwise
     * the symbol, a space and the grouped two-decimal amount are joined, e.g. ("usd", 1234.5)
     * gives "$ 1,234.50" in an English locale.
     */
    public static String formatAmount(String code, double amount) {
        Intrinsics.checkNotNullParameter(code, "code");
        if (amount <= 0.0d) {
            return "";
        }
        String symbol = currencySymbol(code);
        // String.format without a Locale uses the default locale, so the grouping and decimal
        // separators change with the device language.
        String formatted = String.format("%,.2f", amount);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return symbol + " " + formatted;
    }

    /**
     * Lookup ignores case because the code is uppercased with Locale.ROOT first, so "eur" gives
     * "€".
     */
    public static String currencySymbol(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        String upperCase = code.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // The switch branches on the string's hash and then checks equals, so a different string
        // that shares a hash still falls through to the default.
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
                // CNY has no return of its own; it breaks out and gets the shared default "¥".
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
        // Both CNY and any unlisted code end here.
        return "¥";
    }

    /**
     * Uppercases, then trims, then checks against currencyCodes: " usd " gives "USD", while null
     * becomes "" and, like any unknown code, gives "CNY".
     */
    public static String normalizeCurrencyCode(String code) {
        String normalized;
        if (code != null) {
            String upper = code.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            normalized = StringsKt.trim(upper).toString();
        } else {
            normalized = null;
        }
        if (normalized == null) {
            normalized = "";
        }
        return !currencyCodes.contains(normalized) ? "CNY" : normalized;
    }
}
