/*
 * Holds a fixed catalogue of preset credit-card issuers, each with a default billing day, due day,
 * colour tag, region and, for international banks, a country code. Callers look a bank up by exact
 * name or by an alias, get the list sorted region-first, and map country codes to a default
 * currency code or a localized label. The sorting helpers rank codes by their position in the
 * country filter list, so that list sets both the chip order and the order of international banks.
 * Everything is read-only after object initialization, and property initializers run in
 * declaration order.
 */
package com.galnobex.model

import android.content.Context
import com.galnobex.R

/**
 * Singleton lookup table; all members are immutable and need no instance or setup beyond the
 * Context passed to the label function.
 */
object BankInfo {
    // 别名 → 预设银行名称，用于按旧名称或简称查找预设银行。
    private val legacyBankAliases: Map<String, String> = mapOf(
        "大通银行" to "Chase",
        "美国银行" to "Bank of America",
        "美国运通" to "American Express",
        "Citibank" to "Citi",
        "Amex" to "American Express",
        "AMEX" to "American Express",
        "BOA" to "Bank of America",
    )

    /**
     * One preset entry. Billing and due days are plain day-of-month numbers with no ordering check
     * between them: some entries have a due day lower than the billing day, such as 10 then 5.
     * colorTag is a free string; the presets use pink, purple, mint, blue, yellow, peach and
     * lavender.
     */
    data class BankCreditCardInfo(
        val bankName: String,
        val defaultBillingDay: Int,
        val defaultDueDay: Int,
        val colorTag: String,
        /** cn=中国大陆, hk=港台, intl=国际 */
        val region: String = "cn",
        /** 国家/地区代码（us/uk/eu 等），仅 region=intl 时使用 */
        val intlCountry: String = "",
    )

    /**
     * Region codes stored in BankCreditCardInfo.region; REGION_CN equals the data class default,
     * so mainland entries can omit the argument.
     */
    const val REGION_CN = "cn"
    const val REGION_HK = "hk"
    const val REGION_INTL = "intl"

    /**
     * Country codes for BankCreditCardInfo.intlCountry; INTL_ALL is a filter value only, and no
     * preset bank carries it.
     */
    const val INTL_ALL = "all"
    const val INTL_US = "us"
    const val INTL_UK = "uk"
    const val INTL_EU = "eu"
    const val INTL_JP = "jp"
    const val INTL_KR = "kr"
    const val INTL_AU = "au"
    const val INTL_CA = "ca"
    const val INTL_SG = "sg"
    const val INTL_IN = "in"
    const val INTL_MY = "my"

    /**
     * The order of this list is the sort order of international banks by country, because
     * intlCountrySortOrder uses each code's index here.
     */
    val intlCountryFilters: List<String> = listOf(
        INTL_ALL,
        INTL_US,
        INTL_UK,
        INTL_EU,
        INTL_JP,
        INTL_KR,
        INTL_AU,
        INTL_CA,
        INTL_SG,
        INTL_IN,
        INTL_MY,
    )

    /**
     * Must stay below intlCountryFilters: initializers run top to bottom, and moving this line
     * above would read an unset field and fail at object init. Yields the same ten country codes
     * in the same order, without the catch-all.
     */
    val intlCountryChipFilters: List<String> = intlCountryFilters.filter { it != INTL_ALL }

    /**
     * Any code not listed, including US, INTL_ALL and the empty string of non-international banks,
     * falls through to USD.
     */
    fun defaultCurrencyForIntlCountry(code: String): String = when (code) {
        INTL_UK -> "GBP"
        INTL_EU -> "EUR"
        INTL_JP -> "JPY"
        INTL_KR -> "KRW"
        INTL_AU -> "AUD"
        INTL_CA -> "CAD"
        INTL_SG -> "SGD"
        INTL_IN -> "INR"
        INTL_MY -> "MYR"
        else -> "USD"
    }

    /**
     * Exact, case-sensitive match on the preset name first, then a single hop through the alias
     * map; returns null when neither step matches.
     */
    fun findBank(bankName: String): BankCreditCardInfo? {
        // If two presets ever shared a name, find would return the first one in list order.
        presetBanks.find { it.bankName == bankName }?.let { return it }
        // Aliases are case-sensitive too: "Amex" and "AMEX" resolve, but "amex" returns null here.
        val canonical = legacyBankAliases[bankName] ?: return null
        // Example: "BOA" is not a preset name, maps to "Bank of America", and that preset is
        // returned. A null here means an alias points at a name missing from presetBanks.
        return presetBanks.find { it.bankName == canonical }
    }

    /**
     * Returns a new sorted list, leaving presetBanks unchanged, ordered by region, then country,
     * then name. Example keys: Chase is (2, 1, "Chase") and Barclays is (2, 2, "Barclays"), so
     * Chase comes first despite the name order. Names compare by String natural order, so Chinese
     * names sort by character code, not pronunciation.
     */
    fun getPresetBanksByRegion(): List<BankCreditCardInfo> =
        presetBanks.sortedWith(
            compareBy(
                { regionSortOrder(it.region) },
                { intlCountrySortOrder(it.intlCountry) },
                { it.bankName },
            )
        )

    /**
     * Needs a Context for string resources. An unknown code, INTL_ALL or an empty string all yield
     * the bank_filter_all label.
     */
    fun intlCountryLabel(context: Context, code: String): String = when (code) {
        INTL_US -> context.getString(R.string.bank_country_us)
        INTL_UK -> context.getString(R.string.bank_country_uk)
        INTL_EU -> context.getString(R.string.bank_country_eu)
        INTL_JP -> context.getString(R.string.bank_country_jp)
        INTL_KR -> context.getString(R.string.bank_country_kr)
        INTL_AU -> context.getString(R.string.bank_country_au)
        INTL_CA -> context.getString(R.string.bank_country_ca)
        INTL_SG -> context.getString(R.string.bank_country_sg)
        INTL_IN -> context.getString(R.string.bank_country_in)
        INTL_MY -> context.getString(R.string.bank_country_my)
        else -> context.getString(R.string.bank_filter_all)
    }

    /**
     * Ranks a country code for sorting. Empty gives 0, and so does INTL_ALL through its index 0 in
     * the filter list. Listed countries get their index, from us at 1 to my at 10.
     */
    fun intlCountrySortOrder(code: String): Int {
        // 无国家代码（非国际银行）排在最前
        if (code.isEmpty()) return 0
        // indexOf returns -1 for an unknown code, which becomes 99 so such banks sort after all
        // listed countries.
        return intlCountryFilters.indexOf(code).takeIf { it >= 0 } ?: 99
    }

    /**
     * Only cn, hk and intl are recognised; an unknown region string also ranks 0, so it sorts
     * together with the mainland group.
     */
    fun regionSortOrder(region: String): Int = when (region) {
        REGION_CN -> 0
        REGION_HK -> 1
        REGION_INTL -> 2
        else -> 0
    }

    /**
     * Entries without a region argument are mainland (cn) and have an empty country code. The
     * HK-region group also has no country code, so it sorts purely by name within its region. Each
     * international entry passes both region and country, and only country codes from the filter
     * list get a proper sort rank.
     */
    val presetBanks = listOf(
        BankCreditCardInfo("中国工商银行", 1, 25, "pink"),
        BankCreditCardInfo("中国建设银行", 2, 22, "purple"),
        BankCreditCardInfo("中国农业银行", 10, 5, "mint"),
        BankCreditCardInfo("中国银行", 1, 20, "blue"),
        BankCreditCardInfo("招商银行", 5, 23, "mint"),
        BankCreditCardInfo("交通银行", 8, 28, "yellow"),
        BankCreditCardInfo("浦发银行", 4, 24, "peach"),
        BankCreditCardInfo("中信银行", 1, 19, "lavender"),
        BankCreditCardInfo("光大银行", 1, 20, "mint"),
        BankCreditCardInfo("民生银行", 1, 21, "yellow"),
        BankCreditCardInfo("华夏银行", 15, 10, "blue"),
        BankCreditCardInfo("兴业银行", 2, 22, "pink"),
        BankCreditCardInfo("广发银行", 1, 25, "purple"),
        BankCreditCardInfo("平安银行", 5, 23, "mint"),
        BankCreditCardInfo("邮储银行", 1, 20, "blue"),
        BankCreditCardInfo("北京银行", 3, 23, "peach"),
        BankCreditCardInfo("上海银行", 5, 25, "lavender"),
        BankCreditCardInfo("宁波银行", 5, 24, "mint"),
        BankCreditCardInfo("江苏银行", 3, 23, "blue"),
        BankCreditCardInfo("南京银行", 8, 26, "peach"),
        // 港台
        BankCreditCardInfo("汇丰银行", 2, 22, "peach", REGION_HK),
        BankCreditCardInfo("花旗银行", 3, 23, "lavender", REGION_HK),
        BankCreditCardInfo("渣打银行", 5, 25, "blue", REGION_HK),
        BankCreditCardInfo("恒生银行", 10, 28, "mint", REGION_HK),
        BankCreditCardInfo("中银香港", 1, 20, "pink", REGION_HK),
        BankCreditCardInfo("东亚银行", 5, 25, "yellow", REGION_HK),
        BankCreditCardInfo("星展银行", 5, 23, "lavender", REGION_HK),
        BankCreditCardInfo("华侨永亨银行", 1, 21, "mint", REGION_HK),
        BankCreditCardInfo("大新银行", 3, 23, "peach", REGION_HK),
        BankCreditCardInfo("创兴银行", 8, 28, "blue", REGION_HK),
        BankCreditCardInfo("南洋商业银行", 10, 25, "pink", REGION_HK),
        BankCreditCardInfo("集友银行", 1, 20, "purple", REGION_HK),
        BankCreditCardInfo("富邦银行", 5, 23, "mint", REGION_HK),
        BankCreditCardInfo("澳门商业银行", 1, 20, "blue", REGION_HK),
        BankCreditCardInfo("大西洋银行", 5, 25, "peach", REGION_HK),
        BankCreditCardInfo("台湾银行", 1, 22, "lavender", REGION_HK),
        BankCreditCardInfo("中国信托", 5, 25, "yellow", REGION_HK),
        BankCreditCardInfo("玉山银行", 8, 28, "mint", REGION_HK),
        BankCreditCardInfo("国泰世华", 3, 23, "pink", REGION_HK),
        BankCreditCardInfo("台新银行", 10, 25, "blue", REGION_HK),
        BankCreditCardInfo("第一银行", 1, 21, "peach", REGION_HK),
        BankCreditCardInfo("兆丰银行", 5, 24, "purple", REGION_HK),
        BankCreditCardInfo("永丰银行", 8, 26, "lavender", REGION_HK),
        BankCreditCardInfo("彰化银行", 3, 23, "yellow", REGION_HK),
        BankCreditCardInfo("华南银行", 6, 25, "mint", REGION_HK),
        // 国际 · 美国
        BankCreditCardInfo("Chase", 1, 25, "blue", REGION_INTL, INTL_US),
        BankCreditCardInfo("Bank of America", 3, 23, "mint", REGION_INTL, INTL_US),
        BankCreditCardInfo("Citi", 5, 22, "lavender", REGION_INTL, INTL_US),
        BankCreditCardInfo("American Express", 10, 28, "yellow", REGION_INTL, INTL_US),
        BankCreditCardInfo("Capital One", 8, 26, "peach", REGION_INTL, INTL_US),
        BankCreditCardInfo("Wells Fargo", 2, 24, "purple", REGION_INTL, INTL_US),
        BankCreditCardInfo("Discover", 4, 25, "peach", REGION_INTL, INTL_US),
        BankCreditCardInfo("US Bank", 6, 26, "blue", REGION_INTL, INTL_US),
        BankCreditCardInfo("PNC Bank", 1, 22, "mint", REGION_INTL, INTL_US),
        BankCreditCardInfo("TD Bank", 5, 23, "lavender", REGION_INTL, INTL_US),
        BankCreditCardInfo("Goldman Sachs", 3, 24, "pink", REGION_INTL, INTL_US),
        BankCreditCardInfo("Ally Bank", 6, 25, "mint", REGION_INTL, INTL_US),
        BankCreditCardInfo("Charles Schwab", 8, 27, "blue", REGION_INTL, INTL_US),
        BankCreditCardInfo("Morgan Stanley", 2, 22, "purple", REGION_INTL, INTL_US),
        // 国际 · 英国
        BankCreditCardInfo("Barclays", 1, 22, "blue", REGION_INTL, INTL_UK),
        BankCreditCardInfo("HSBC", 5, 25, "mint", REGION_INTL, INTL_UK),
        BankCreditCardInfo("Lloyds Bank", 3, 23, "yellow", REGION_INTL, INTL_UK),
        BankCreditCardInfo("NatWest", 7, 27, "pink", REGION_INTL, INTL_UK),
        BankCreditCardInfo("Monzo", 1, 20, "mint", REGION_INTL, INTL_UK),
        BankCreditCardInfo("Revolut", 5, 25, "purple", REGION_INTL, INTL_UK),
        BankCreditCardInfo("Halifax", 4, 24, "lavender", REGION_INTL, INTL_UK),
        BankCreditCardInfo("Nationwide", 6, 26, "peach", REGION_INTL, INTL_UK),
        BankCreditCardInfo("Starling Bank", 2, 21, "blue", REGION_INTL, INTL_UK),
        BankCreditCardInfo("TSB", 8, 28, "yellow", REGION_INTL, INTL_UK),
        BankCreditCardInfo("Standard Chartered", 8, 28, "peach", REGION_INTL, INTL_UK),
        // 国际 · 欧盟
        BankCreditCardInfo("Deutsche Bank", 1, 21, "blue", REGION_INTL, INTL_EU),
        BankCreditCardInfo("BNP Paribas", 5, 24, "lavender", REGION_INTL, INTL_EU),
        BankCreditCardInfo("ING", 8, 26, "peach", REGION_INTL, INTL_EU),
        BankCreditCardInfo("Santander", 3, 23, "mint", REGION_INTL, INTL_EU),
        BankCreditCardInfo("Commerzbank", 6, 25, "yellow", REGION_INTL, INTL_EU),
        BankCreditCardInfo("Societe Generale", 2, 22, "pink", REGION_INTL, INTL_EU),
        BankCreditCardInfo("UBS", 5, 25, "blue", REGION_INTL, INTL_EU),
        BankCreditCardInfo("Credit Suisse", 10, 28, "lavender", REGION_INTL, INTL_EU),
        BankCreditCardInfo("Intesa Sanpaolo", 6, 25, "purple", REGION_INTL, INTL_EU),
        BankCreditCardInfo("ABN AMRO", 3, 23, "peach", REGION_INTL, INTL_EU),
        BankCreditCardInfo("UniCredit", 4, 24, "mint", REGION_INTL, INTL_EU),
        BankCreditCardInfo("Nordea", 7, 27, "blue", REGION_INTL, INTL_EU),
        BankCreditCardInfo("CaixaBank", 5, 25, "yellow", REGION_INTL, INTL_EU),
        BankCreditCardInfo("BBVA", 8, 26, "lavender", REGION_INTL, INTL_EU),
        // 国际 · 日本
        BankCreditCardInfo("MUFG", 1, 20, "mint", REGION_INTL, INTL_JP),
        BankCreditCardInfo("SMBC", 5, 23, "peach", REGION_INTL, INTL_JP),
        BankCreditCardInfo("Mizuho", 8, 26, "purple", REGION_INTL, INTL_JP),
        BankCreditCardInfo("Resona Bank", 3, 23, "blue", REGION_INTL, INTL_JP),
        BankCreditCardInfo("Japan Post Bank", 6, 25, "pink", REGION_INTL, INTL_JP),
        BankCreditCardInfo("Rakuten Card", 10, 28, "yellow", REGION_INTL, INTL_JP),
        // 国际 · 韩国
        BankCreditCardInfo("Shinhan Bank", 3, 23, "yellow", REGION_INTL, INTL_KR),
        BankCreditCardInfo("KB Kookmin", 7, 27, "blue", REGION_INTL, INTL_KR),
        BankCreditCardInfo("Hana Bank", 5, 24, "mint", REGION_INTL, INTL_KR),
        BankCreditCardInfo("Woori Bank", 8, 26, "lavender", REGION_INTL, INTL_KR),
        BankCreditCardInfo("NH Bank", 2, 22, "peach", REGION_INTL, INTL_KR),
        // 国际 · 澳大利亚
        BankCreditCardInfo("Commonwealth Bank", 1, 22, "mint", REGION_INTL, INTL_AU),
        BankCreditCardInfo("Westpac", 5, 25, "lavender", REGION_INTL, INTL_AU),
        BankCreditCardInfo("ANZ", 8, 28, "peach", REGION_INTL, INTL_AU),
        BankCreditCardInfo("NAB", 3, 23, "pink", REGION_INTL, INTL_AU),
        BankCreditCardInfo("Macquarie", 6, 26, "blue", REGION_INTL, INTL_AU),
        // 国际 · 加拿大
        BankCreditCardInfo("RBC", 1, 21, "blue", REGION_INTL, INTL_CA),
        BankCreditCardInfo("TD Canada", 5, 24, "mint", REGION_INTL, INTL_CA),
        BankCreditCardInfo("Scotiabank", 8, 26, "yellow", REGION_INTL, INTL_CA),
        BankCreditCardInfo("BMO", 3, 23, "purple", REGION_INTL, INTL_CA),
        BankCreditCardInfo("CIBC", 6, 25, "peach", REGION_INTL, INTL_CA),
        BankCreditCardInfo("National Bank of Canada", 4, 24, "lavender", REGION_INTL, INTL_CA),
        // 国际 · 新加坡
        BankCreditCardInfo("DBS", 5, 23, "lavender", REGION_INTL, INTL_SG),
        BankCreditCardInfo("OCBC", 10, 25, "pink", REGION_INTL, INTL_SG),
        BankCreditCardInfo("UOB", 1, 21, "yellow", REGION_INTL, INTL_SG),
        // 国际 · 印度
        BankCreditCardInfo("HDFC Bank", 1, 20, "peach", REGION_INTL, INTL_IN),
        BankCreditCardInfo("ICICI Bank", 5, 25, "lavender", REGION_INTL, INTL_IN),
        BankCreditCardInfo("SBI", 10, 28, "blue", REGION_INTL, INTL_IN),
        BankCreditCardInfo("Axis Bank", 3, 23, "mint", REGION_INTL, INTL_IN),
        BankCreditCardInfo("Kotak Mahindra", 6, 25, "purple", REGION_INTL, INTL_IN),
        BankCreditCardInfo("Punjab National Bank", 8, 26, "yellow", REGION_INTL, INTL_IN),
        // 国际 · 马来西亚
        BankCreditCardInfo("Maybank", 8, 26, "mint", REGION_INTL, INTL_MY),
        BankCreditCardInfo("CIMB", 5, 23, "blue", REGION_INTL, INTL_MY),
        BankCreditCardInfo("Public Bank", 3, 23, "peach", REGION_INTL, INTL_MY),
        BankCreditCardInfo("Hong Leong Bank", 7, 27, "lavender", REGION_INTL, INTL_MY),
    )
}
