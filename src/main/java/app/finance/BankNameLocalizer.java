/*
 * Turns a stored bank or lender name into an English display label and tests names against a
 * search query. Both methods read the "language" entry from the "galnobex_locale" shared
 * preferences on every call, and only the exact value "en" turns translation on. localizeBankName
 * looks up the trimmed name in the bankNames table. matchesBankName first matches the query
 * against the stored name itself, and only in English mode also against the label that
 * localizeBankName returns.
 */
package app.finance;

import android.content.Context;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BankNameLocalizer {

    /**
     * Lookup table from stored name to English label. Keys must match the trimmed input exactly:
     * there is no case folding and no partial matching. Several keys point to the same label, so
     * different spellings show the same name; "ICBC", "CCB", "ABC" and "China Merchants Bank" each
     * appear as a value more than once. Most Latin-script keys map to themselves, which makes them
     * explicit hits. A few expand the name, for example "SBI" to "State Bank of India" and
     * "Mizuho" to "Mizuho Bank". mapOf keeps the pairs in insertion order.
     */
    public static final Map<String, String> bankNames = MapsKt.mapOf(new Pair[]{
        new Pair("\u4e2d\u56fd\u5de5\u5546\u94f6\u884c", "ICBC"),
        new Pair("\u4e2d\u56fd\u5efa\u8bbe\u94f6\u884c", "CCB"),
        new Pair("\u4e2d\u56fd\u519c\u4e1a\u94f6\u884c", "ABC"),
        new Pair("\u4e2d\u56fd\u94f6\u884c", "Bank of China"),
        new Pair("\u62db\u5546\u94f6\u884c", "China Merchants Bank"),
        new Pair("\u4ea4\u901a\u94f6\u884c", "Bank of Communications"),
        new Pair("\u6d66\u53d1\u94f6\u884c", "SPDB"),
        new Pair("\u4e2d\u4fe1\u94f6\u884c", "CITIC Bank"),
        new Pair("\u5149\u5927\u94f6\u884c", "China Everbright Bank"),
        new Pair("\u6c11\u751f\u94f6\u884c", "China Minsheng Bank"),
        new Pair("\u534e\u590f\u94f6\u884c", "Hua Xia Bank"),
        new Pair("\u5174\u4e1a\u94f6\u884c", "Industrial Bank"),
        new Pair("\u5e7f\u53d1\u94f6\u884c", "CGB"),
        new Pair("\u5e73\u5b89\u94f6\u884c", "Ping An Bank"),
        new Pair("\u90ae\u50a8\u94f6\u884c", "PSBC"),
        new Pair("\u5317\u4eac\u94f6\u884c", "Bank of Beijing"),
        new Pair("\u4e0a\u6d77\u94f6\u884c", "Bank of Shanghai"),
        new Pair("\u6210\u90fd\u519c\u5546\u94f6\u884c", "Chengdu Rural Commercial Bank"),
        new Pair("\u6c47\u4e30\u94f6\u884c", "HSBC"),
        new Pair("\u82b1\u65d7\u94f6\u884c", "Citibank"),
        new Pair("\u6e23\u6253\u94f6\u884c", "Standard Chartered"),
        new Pair("\u6052\u751f\u94f6\u884c", "Hang Seng Bank"),
        new Pair("\u4e2d\u94f6\u9999\u6e2f", "BOC Hong Kong"),
        new Pair("\u4e1c\u4e9a\u94f6\u884c", "Bank of East Asia"),
        new Pair("\u661f\u5c55\u94f6\u884c", "DBS"),
        new Pair("\u534e\u4fa8\u6c38\u4ea8\u94f6\u884c", "OCBC Wing Hang"),
        new Pair("\u5927\u65b0\u94f6\u884c", "Dah Sing Bank"),
        new Pair("\u521b\u5174\u94f6\u884c", "Chong Hing Bank"),
        new Pair("\u5357\u6d0b\u5546\u4e1a\u94f6\u884c", "Nanyang Commercial Bank"),
        new Pair("\u96c6\u53cb\u94f6\u884c", "Chiyu Banking Corporation"),
        new Pair("\u5bcc\u90a6\u94f6\u884c", "Fubon Bank"),
        new Pair("\u6fb3\u95e8\u5546\u4e1a\u94f6\u884c", "Bank of Commerce Macau"),
        new Pair("\u5927\u897f\u6d0b\u94f6\u884c", "BNU Macau"),
        new Pair("\u53f0\u6e7e\u94f6\u884c", "Bank of Taiwan"),
        new Pair("\u4e2d\u56fd\u4fe1\u6258", "CTBC Bank"),
        new Pair("\u7389\u5c71\u94f6\u884c", "E.Sun Bank"),
        new Pair("\u56fd\u6cf0\u4e16\u534e", "Cathay United Bank"),
        new Pair("\u53f0\u65b0\u94f6\u884c", "Taishin Bank"),
        new Pair("\u7b2c\u4e00\u94f6\u884c", "First Commercial Bank"),
        new Pair("\u5146\u4e30\u94f6\u884c", "Mega International Commercial Bank"),
        new Pair("\u6c38\u4e30\u94f6\u884c", "Bank Sinopac"),
        new Pair("\u5f70\u5316\u94f6\u884c", "Chang Hwa Bank"),
        new Pair("\u534e\u5357\u94f6\u884c", "Hua Nan Bank"),
        new Pair("\u5b81\u6ce2\u94f6\u884c", "Bank of Ningbo"),
        new Pair("\u6c5f\u82cf\u94f6\u884c", "Bank of Jiangsu"),
        new Pair("\u5357\u4eac\u94f6\u884c", "Bank of Nanjing"),
        new Pair("Goldman Sachs", "Goldman Sachs"),
        new Pair("Ally Bank", "Ally Bank"),
        new Pair("Charles Schwab", "Charles Schwab"),
        new Pair("Morgan Stanley", "Morgan Stanley"),
        new Pair("Halifax", "Halifax"),
        new Pair("Nationwide", "Nationwide"),
        new Pair("Starling Bank", "Starling Bank"),
        new Pair("TSB", "TSB"),
        new Pair("UniCredit", "UniCredit"),
        new Pair("Nordea", "Nordea"),
        new Pair("CaixaBank", "CaixaBank"),
        new Pair("BBVA", "BBVA"),
        new Pair("Resona Bank", "Resona Bank"),
        new Pair("Japan Post Bank", "Japan Post Bank"),
        new Pair("Rakuten Card", "Rakuten Card"),
        new Pair("Hana Bank", "Hana Bank"),
        new Pair("Woori Bank", "Woori Bank"),
        new Pair("NH Bank", "NH Bank"),
        new Pair("Macquarie", "Macquarie"),
        new Pair("CIBC", "CIBC"),
        new Pair("National Bank of Canada", "National Bank of Canada"),
        new Pair("Axis Bank", "Axis Bank"),
        new Pair("Kotak Mahindra", "Kotak Mahindra Bank"),
        new Pair("Punjab National Bank", "Punjab National Bank"),
        new Pair("CIMB", "CIMB"),
        new Pair("Public Bank", "Public Bank"),
        new Pair("Hong Leong Bank", "Hong Leong Bank"),
        new Pair("Discover", "Discover"),
        new Pair("US Bank", "US Bank"),
        new Pair("PNC Bank", "PNC Bank"),
        new Pair("TD Bank", "TD Bank"),
        new Pair("Lloyds Bank", "Lloyds Bank"),
        new Pair("NatWest", "NatWest"),
        new Pair("Monzo", "Monzo"),
        new Pair("Revolut", "Revolut"),
        new Pair("Deutsche Bank", "Deutsche Bank"),
        new Pair("BNP Paribas", "BNP Paribas"),
        new Pair("ING", "ING"),
        new Pair("Santander", "Santander"),
        new Pair("Commerzbank", "Commerzbank"),
        new Pair("Societe Generale", "Societe Generale"),
        new Pair("UBS", "UBS"),
        new Pair("Credit Suisse", "Credit Suisse"),
        new Pair("MUFG", "MUFG"),
        new Pair("SMBC", "SMBC"),
        new Pair("Mizuho", "Mizuho Bank"),
        new Pair("Shinhan Bank", "Shinhan Bank"),
        new Pair("KB Kookmin", "KB Kookmin Bank"),
        new Pair("Commonwealth Bank", "Commonwealth Bank"),
        new Pair("Westpac", "Westpac"),
        new Pair("ANZ", "ANZ"),
        new Pair("NAB", "NAB"),
        new Pair("RBC", "RBC"),
        new Pair("TD Canada", "TD Canada"),
        new Pair("Scotiabank", "Scotiabank"),
        new Pair("BMO", "BMO"),
        new Pair("HDFC Bank", "HDFC Bank"),
        new Pair("ICICI Bank", "ICICI Bank"),
        new Pair("SBI", "State Bank of India"),
        new Pair("Maybank", "Maybank"),
        new Pair("ABN AMRO", "ABN AMRO"),
        new Pair("Intesa Sanpaolo", "Intesa Sanpaolo"),
        new Pair("\u7f8e\u56fd\u94f6\u884c", "Bank of America"),
        new Pair("\u5927\u901a\u94f6\u884c", "Chase"),
        new Pair("\u7f8e\u56fd\u8fd0\u901a", "American Express"),
        new Pair("\u6296\u97f3\u6708\u4ed8", "Douyin Monthly Pay"),
        new Pair("\u82b1\u5457", "Huabei"),
        new Pair("\u501f\u5457", "Jiebei"),
        new Pair("\u4eac\u4e1c\u91d1\u878d", "JD Finance"),
        new Pair("\u4eac\u4e1c\u91d1\u6761", "JD Jintiao"),
        new Pair("\u4eac\u4e1c\u767d\u6761", "JD Baitiao"),
        new Pair("\u767d\u6761", "Baitiao"),
        new Pair("\u7f8e\u56e2\u6708\u4ed8", "Meituan Monthly Pay"),
        new Pair("\u5fae\u7c92\u8d37", "WeBank Loan"),
        new Pair("\u5206\u671f\u4e50", "Fenqile"),
        new Pair("\u6709\u94b1\u82b1", "Du Xiaoman"),
        new Pair("\u653e\u5fc3\u501f", "Fangxinjie"),
        new Pair("360\u501f\u6761", "360 Loan"),
        new Pair("\u5b89\u9038\u82b1", "Anyihua"),
        new Pair("\u5de5\u5546\u94f6\u884c", "ICBC"),
        new Pair("\u5efa\u8bbe\u94f6\u884c", "CCB"),
        new Pair("\u519c\u4e1a\u94f6\u884c", "ABC"),
        new Pair("\u62db\u884c", "China Merchants Bank"),
        new Pair("\u5de5\u884c", "ICBC"),
        new Pair("\u5efa\u884c", "CCB"),
        new Pair("\u519c\u884c", "ABC"),
        new Pair("\u672a\u77e5\u94f6\u884c", "Unknown bank")
    });

    /**
     * Returns the English label when the preference is "en" and the trimmed name is a key in
     * bankNames. In every other case it returns canonicalName exactly as given, including any
     * surrounding whitespace. It re-reads the preference on each call and caches nothing.
     */
    public static String localizeBankName(Context context, String canonicalName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(canonicalName, "canonicalName");
        // Blank input, whether empty or only whitespace, is returned untouched before the
        // preferences are read.
        if (StringsKt.isBlank(canonicalName)) {
            return canonicalName;
        }
        // A missing language preference reads as "zh", so by default the
        // name is not translated.
        String language = context.getSharedPreferences("galnobex_locale", Context.MODE_PRIVATE).getString("language", "zh");
        // The comparison is exact and case-sensitive. A stored "fr" or "EN", or a null read from
        // the preferences, all leave the name as it is.
        if (!Intrinsics.areEqual(language != null ? language : "zh", "en")) {
            return canonicalName;
        }
        // Trimming only applies to the lookup key. For example, "Kotak Mahindra " trims to "Kotak
        // Mahindra" and returns "Kotak Mahindra Bank".
        String trimmed = StringsKt.trim(canonicalName).toString();
        String value = bankNames.get(trimmed);
        // On a miss the original argument comes back, not the trimmed copy. So "Foo Bank " is
        // returned with its trailing space.
        return value != null ? value : canonicalName;
    }

    /**
     * Case-insensitive substring search that checks the stored name and, in English mode, its
     * translated label. For example, with canonical "SBI" and query "state", the stored name does
     * not match, but in English the label "State Bank of India" does, so the result is true. In
     * any other language the result is false.
     */
    public static boolean matchesBankName(Context context, String canonicalName, String query) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(canonicalName, "canonicalName");
        Intrinsics.checkNotNullParameter(query, "query");
        // An empty or whitespace-only query matches every name, so an empty search box shows the
        // full list.
        if (StringsKt.isBlank(query)) {
            return true;
        }
        String normalizedQuery = StringsKt.trim(query).toString();
        // Checking the stored name first means a query typed in the stored script matches whatever
        // the language setting is.
        if (StringsKt.contains(canonicalName, normalizedQuery, true)) {
            return true;
        }
        String language = context.getSharedPreferences("galnobex_locale", Context.MODE_PRIVATE).getString("language", "zh");
        if (!Intrinsics.areEqual(language != null ? language : "zh", "en")) {
            return false;
        }
        // localizeBankName reads the preference again here, so one call can read shared
        // preferences twice. If the name has no table entry, this repeats the earlier test on the
        // unchanged name and returns false.
        return StringsKt.contains(localizeBankName(context, canonicalName), normalizedQuery, true);
    }
}
