package app.finance;

import android.content.Context;

import java.util.Map;

public abstract class BankNameLocalizer {

    /**
     * Maps a stored bank name to its English display name. Several keys share one value, such as
     * the three "ICBC" keys, so the map cannot be reversed. Most Latin-script entries map to
     * themselves, but "SBI", "Mizuho" and "Kotak Mahindra" expand to longer display names.
     */
    public static final Map<String, String> bankNames = r7.j_2.y0(new y6.d_2[]{
        new y6.d_2("\u4e2d\u56fd\u5de5\u5546\u94f6\u884c", "ICBC"),
        new y6.d_2("\u4e2d\u56fd\u5efa\u8bbe\u94f6\u884c", "CCB"),
        new y6.d_2("\u4e2d\u56fd\u519c\u4e1a\u94f6\u884c", "ABC"),
        new y6.d_2("\u4e2d\u56fd\u94f6\u884c", "Bank of China"),
        new y6.d_2("\u62db\u5546\u94f6\u884c", "China Merchants Bank"),
        new y6.d_2("\u4ea4\u901a\u94f6\u884c", "Bank of Communications"),
        new y6.d_2("\u6d66\u53d1\u94f6\u884c", "SPDB"),
        new y6.d_2("\u4e2d\u4fe1\u94f6\u884c", "CITIC Bank"),
        new y6.d_2("\u5149\u5927\u94f6\u884c", "China Everbright Bank"),
        new y6.d_2("\u6c11\u751f\u94f6\u884c", "China Minsheng Bank"),
        new y6.d_2("\u534e\u590f\u94f6\u884c", "Hua Xia Bank"),
        new y6.d_2("\u5174\u4e1a\u94f6\u884c", "Industrial Bank"),
        new y6.d_2("\u5e7f\u53d1\u94f6\u884c", "CGB"),
        new y6.d_2("\u5e73\u5b89\u94f6\u884c", "Ping An Bank"),
        new y6.d_2("\u90ae\u50a8\u94f6\u884c", "PSBC"),
        new y6.d_2("\u5317\u4eac\u94f6\u884c", "Bank of Beijing"),
        new y6.d_2("\u4e0a\u6d77\u94f6\u884c", "Bank of Shanghai"),
        new y6.d_2("\u6210\u90fd\u519c\u5546\u94f6\u884c", "Chengdu Rural Commercial Bank"),
        new y6.d_2("\u6c47\u4e30\u94f6\u884c", "HSBC"),
        new y6.d_2("\u82b1\u65d7\u94f6\u884c", "Citibank"),
        new y6.d_2("\u6e23\u6253\u94f6\u884c", "Standard Chartered"),
        new y6.d_2("\u6052\u751f\u94f6\u884c", "Hang Seng Bank"),
        new y6.d_2("\u4e2d\u94f6\u9999\u6e2f", "BOC Hong Kong"),
        new y6.d_2("\u4e1c\u4e9a\u94f6\u884c", "Bank of East Asia"),
        new y6.d_2("\u661f\u5c55\u94f6\u884c", "DBS"),
        new y6.d_2("\u534e\u4fa8\u6c38\u4ea8\u94f6\u884c", "OCBC Wing Hang"),
        new y6.d_2("\u5927\u65b0\u94f6\u884c", "Dah Sing Bank"),
        new y6.d_2("\u521b\u5174\u94f6\u884c", "Chong Hing Bank"),
        new y6.d_2("\u5357\u6d0b\u5546\u4e1a\u94f6\u884c", "Nanyang Commercial Bank"),
        new y6.d_2("\u96c6\u53cb\u94f6\u884c", "Chiyu Banking Corporation"),
        new y6.d_2("\u5bcc\u90a6\u94f6\u884c", "Fubon Bank"),
        new y6.d_2("\u6fb3\u95e8\u5546\u4e1a\u94f6\u884c", "Bank of Commerce Macau"),
        new y6.d_2("\u5927\u897f\u6d0b\u94f6\u884c", "BNU Macau"),
        new y6.d_2("\u53f0\u6e7e\u94f6\u884c", "Bank of Taiwan"),
        new y6.d_2("\u4e2d\u56fd\u4fe1\u6258", "CTBC Bank"),
        new y6.d_2("\u7389\u5c71\u94f6\u884c", "E.Sun Bank"),
        new y6.d_2("\u56fd\u6cf0\u4e16\u534e", "Cathay United Bank"),
        new y6.d_2("\u53f0\u65b0\u94f6\u884c", "Taishin Bank"),
        new y6.d_2("\u7b2c\u4e00\u94f6\u884c", "First Commercial Bank"),
        new y6.d_2("\u5146\u4e30\u94f6\u884c", "Mega International Commercial Bank"),
        new y6.d_2("\u6c38\u4e30\u94f6\u884c", "Bank Sinopac"),
        new y6.d_2("\u5f70\u5316\u94f6\u884c", "Chang Hwa Bank"),
        new y6.d_2("\u534e\u5357\u94f6\u884c", "Hua Nan Bank"),
        new y6.d_2("\u5b81\u6ce2\u94f6\u884c", "Bank of Ningbo"),
        new y6.d_2("\u6c5f\u82cf\u94f6\u884c", "Bank of Jiangsu"),
        new y6.d_2("\u5357\u4eac\u94f6\u884c", "Bank of Nanjing"),
        new y6.d_2("Goldman Sachs", "Goldman Sachs"),
        new y6.d_2("Ally Bank", "Ally Bank"),
        new y6.d_2("Charles Schwab", "Charles Schwab"),
        new y6.d_2("Morgan Stanley", "Morgan Stanley"),
        new y6.d_2("Halifax", "Halifax"),
        new y6.d_2("Nationwide", "Nationwide"),
        new y6.d_2("Starling Bank", "Starling Bank"),
        new y6.d_2("TSB", "TSB"),
        new y6.d_2("UniCredit", "UniCredit"),
        new y6.d_2("Nordea", "Nordea"),
        new y6.d_2("CaixaBank", "CaixaBank"),
        new y6.d_2("BBVA", "BBVA"),
        new y6.d_2("Resona Bank", "Resona Bank"),
        new y6.d_2("Japan Post Bank", "Japan Post Bank"),
        new y6.d_2("Rakuten Card", "Rakuten Card"),
        new y6.d_2("Hana Bank", "Hana Bank"),
        new y6.d_2("Woori Bank", "Woori Bank"),
        new y6.d_2("NH Bank", "NH Bank"),
        new y6.d_2("Macquarie", "Macquarie"),
        new y6.d_2("CIBC", "CIBC"),
        new y6.d_2("National Bank of Canada", "National Bank of Canada"),
        new y6.d_2("Axis Bank", "Axis Bank"),
        new y6.d_2("Kotak Mahindra", "Kotak Mahindra Bank"),
        new y6.d_2("Punjab National Bank", "Punjab National Bank"),
        new y6.d_2("CIMB", "CIMB"),
        new y6.d_2("Public Bank", "Public Bank"),
        new y6.d_2("Hong Leong Bank", "Hong Leong Bank"),
        new y6.d_2("Discover", "Discover"),
        new y6.d_2("US Bank", "US Bank"),
        new y6.d_2("PNC Bank", "PNC Bank"),
        new y6.d_2("TD Bank", "TD Bank"),
        new y6.d_2("Lloyds Bank", "Lloyds Bank"),
        new y6.d_2("NatWest", "NatWest"),
        new y6.d_2("Monzo", "Monzo"),
        new y6.d_2("Revolut", "Revolut"),
        new y6.d_2("Deutsche Bank", "Deutsche Bank"),
        new y6.d_2("BNP Paribas", "BNP Paribas"),
        new y6.d_2("ING", "ING"),
        new y6.d_2("Santander", "Santander"),
        new y6.d_2("Commerzbank", "Commerzbank"),
        new y6.d_2("Societe Generale", "Societe Generale"),
        new y6.d_2("UBS", "UBS"),
        new y6.d_2("Credit Suisse", "Credit Suisse"),
        new y6.d_2("MUFG", "MUFG"),
        new y6.d_2("SMBC", "SMBC"),
        new y6.d_2("Mizuho", "Mizuho Bank"),
        new y6.d_2("Shinhan Bank", "Shinhan Bank"),
        new y6.d_2("KB Kookmin", "KB Kookmin Bank"),
        new y6.d_2("Commonwealth Bank", "Commonwealth Bank"),
        new y6.d_2("Westpac", "Westpac"),
        new y6.d_2("ANZ", "ANZ"),
        new y6.d_2("NAB", "NAB"),
        new y6.d_2("RBC", "RBC"),
        new y6.d_2("TD Canada", "TD Canada"),
        new y6.d_2("Scotiabank", "Scotiabank"),
        new y6.d_2("BMO", "BMO"),
        new y6.d_2("HDFC Bank", "HDFC Bank"),
        new y6.d_2("ICICI Bank", "ICICI Bank"),
        new y6.d_2("SBI", "State Bank of India"),
        new y6.d_2("Maybank", "Maybank"),
        new y6.d_2("ABN AMRO", "ABN AMRO"),
        new y6.d_2("Intesa Sanpaolo", "Intesa Sanpaolo"),
        new y6.d_2("\u7f8e\u56fd\u94f6\u884c", "Bank of America"),
        new y6.d_2("\u5927\u901a\u94f6\u884c", "Chase"),
        new y6.d_2("\u7f8e\u56fd\u8fd0\u901a", "American Express"),
        new y6.d_2("\u6296\u97f3\u6708\u4ed8", "Douyin Monthly Pay"),
        new y6.d_2("\u82b1\u5457", "Huabei"),
        new y6.d_2("\u501f\u5457", "Jiebei"),
        new y6.d_2("\u4eac\u4e1c\u91d1\u878d", "JD Finance"),
        new y6.d_2("\u4eac\u4e1c\u91d1\u6761", "JD Jintiao"),
        new y6.d_2("\u4eac\u4e1c\u767d\u6761", "JD Baitiao"),
        new y6.d_2("\u767d\u6761", "Baitiao"),
        new y6.d_2("\u7f8e\u56e2\u6708\u4ed8", "Meituan Monthly Pay"),
        new y6.d_2("\u5fae\u7c92\u8d37", "WeBank Loan"),
        new y6.d_2("\u5206\u671f\u4e50", "Fenqile"),
        new y6.d_2("\u6709\u94b1\u82b1", "Du Xiaoman"),
        new y6.d_2("\u653e\u5fc3\u501f", "Fangxinjie"),
        new y6.d_2("360\u501f\u6761", "360 Loan"),
        new y6.d_2("\u5b89\u9038\u82b1", "Anyihua"),
        new y6.d_2("\u5de5\u5546\u94f6\u884c", "ICBC"),
        new y6.d_2("\u5efa\u8bbe\u94f6\u884c", "CCB"),
        new y6.d_2("\u519c\u4e1a\u94f6\u884c", "ABC"),
        new y6.d_2("\u62db\u884c", "China Merchants Bank"),
        new y6.d_2("\u5de5\u884c", "ICBC"),
        new y6.d_2("\u5efa\u884c", "CCB"),
        new y6.d_2("\u519c\u884c", "ABC"),
        new y6.d_2("\u672a\u77e5\u94f6\u884c", "Unknown bank")
    });

    /**
     * Returns the English display name only when the stored language is "en". Otherwise, and for
     * any name not in the map, the input comes back as given.
     */
    public static String localizeBankName(Context context, String canonicalName) {
        q4.a_2.k("context", context);
        q4.a_2.k("canonicalName", canonicalName);
        if (r7.n_2.N0(canonicalName)) {
            return canonicalName;
        }
        // Mode 0 is MODE_PRIVATE. A missing language preference reads as "zh", so by default the
        // name is not translated.
        String string = context.getSharedPreferences("galnobex_locale", 0).getString("language", "zh");
        if (!q4.a_2.e(string != null ? string : "zh", "en")) {
            return canonicalName;
        }
        String trimmed = r7.n_2.g1(canonicalName).toString();
        // Map lookup is an exact key match, so any spelling difference left after the step above
        // falls back to the input unchanged.
        String value = bankNames.get(trimmed);
        return value != null ? value : canonicalName;
    }

    /**
     * A bank matches if the query hits either its stored name or, in English mode, its English
     * display name.
     */
    public static boolean matchesBankName(Context context, String canonicalName, String query) {
        q4.a_2.k("context", context);
        q4.a_2.k("canonicalName", canonicalName);
        q4.a_2.k("query", query);
        // Returns true before any comparison, so such a query matches every bank.
        if (r7.n_2.N0(query)) {
            return true;
        }
        String normalizedQuery = r7.n_2.g1(query).toString();
        // The stored name is tried first and is checked in every language mode.
        if (r7.n_2.D0(canonicalName, normalizedQuery, true)) {
            return true;
        }
        // Read again here, so a language change takes effect on the next call without any cached
        // state.
        String string = context.getSharedPreferences("galnobex_locale", 0).getString("language", "zh");
        if (!q4.a_2.e(string != null ? string : "zh", "en")) {
            return false;
        }
        // localizeBankName reads the preference a second time. Unmapped names compare equal to the
        // stored name, so they cannot produce a new match here.
        return r7.n_2.D0(localizeBankName(context, canonicalName), normalizedQuery, true);
    }
}
