/*
 * Decides whether an SMS body is a card statement or a consumer-loan repayment notice and pulls
 * bill fields out of it, using keyword lists and regular expressions that are built once in the
 * static initializer and only read afterwards. parseBillMessage drives the flow: it rejects noise
 * through isNoiseMessage, gates with isBillSms, then takes the loan path when isRepaymentNotice
 * holds or a loan-app bracket tag has a detectable provider, and otherwise takes the card path.
 * The card path resolves the bank from bracket tags, then the body, then the sender number, and
 * fills tail digits, amount, minimum payment, due date, statement day, period and credit figures,
 * each from its own fixed fallback order. Dates come back as zero-padded month-day text such as
 * 03-05 with no year, amounts come back as Double after comma removal, and computeConfidence turns
 * what was found into a score between 0 and 1. Each method creates its own Matcher, so the shared
 * static Patterns carry no per-call state.
 */
package app.sms.bill;

import app.finance.CurrencyUtils;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static tables and static methods; callers use it without an instance, and every
 * Pattern field is shared by all calls.
 */
public abstract class BillSmsParser {
    // Sender numbers paired with the bank that uses them, sorted.
    public static final List bankPhones;
    /**
     * Captures a bracketed tag of 2 to 24 characters in one of two CJK bracket styles; group 1 is
     * filled for the first style and group 2 for the second, so extractBracketTags reads whichever
     * one is non-null.
     */
    public static final Pattern bankTagPattern;
    /**
     * Whole-tag names of consumer-loan apps. Membership is tested by exact equality against a
     * trimmed tag, so a tag with extra text around a name is not a member; matchBankKeyword
     * returns null for every member, so these tags never resolve to a bank there.
     */
    public static final Set consumerLoanApps;
    // Bank names paired with the aliases they appear under in messages.
    public static final List bankAliases;
    /**
     * Four sender short codes with issuer names, the same pairs that close the bankPhones table;
     * normalizeBankName reads only the values, to tell whether the sender number resolves to one
     * of these issuers.
     */
    public static final Map cardIssuerCodes;
    /**
     * Three non-Latin bank names mapped to Latin canonical names; normalizeBankName applies it as
     * its last step, and names that are not keys pass through unchanged.
     */
    public static final Map bankNameMap;
    /**
     * Chinese bill words tested case-sensitively by hasBillWord; any single hit counts, and
     * isCreditCardBill and isBillSms combine it with a bank match or a tag before treating a
     * message as a bill.
     */
    public static final List billKeywords;
    /**
     * Card-related phrases in English and Chinese, matched ignoring case by hasCreditCardKeyword;
     * one hit is enough for isBillSms to accept a message that passed the noise check.
     */
    public static final List creditCardKeywords;
    /**
     * Loan-app and loan words matched ignoring case by isLoanSms; unlike consumerLoanApps these
     * are substrings anywhere in the body, so a short entry also hits any longer text that
     * contains it.
     */
    public static final List loanKeywords;
    /**
     * English statement phrases matched ignoring case by hasBillingKeyword, which isBillSms,
     * parseBillMessage and normalizeBankName use as an English counterpart to billKeywords.
     */
    public static final List billBodyKeywords;
    /**
     * Seven alternatives, each with its own group capturing exactly four digits: group 1 after a
     * Chinese label with an optional colon or hash, groups 2 to 5 after fixed Chinese phrasings,
     * groups 6 and 7 after English card or account ending wording. CASE_INSENSITIVE without
     * UNICODE_CASE folds ASCII letters only, which is all the English alternatives need.
     */
    public static final Pattern cardTailPattern;
    /**
     * Single-group pattern for four account digits after a fixed Chinese phrase; parseBillMessage
     * tries it only after cardTailPattern found nothing.
     */
    public static final Pattern accountTailPattern;
    /**
     * Accepts four to six digits, wider than the card patterns, with an optional Chinese prefix;
     * only the loan path uses it, before falling back to extractCardLast4.
     */
    public static final Pattern loanTailPattern;
    /**
     * Eleven alternatives, each owning one capturing group, so in any match exactly one group is
     * non-null and extractStatementBalance loops over all groups to find it. The amount shape
     * accepts 1,234.56, 1234 or a trailing dot such as 12., and the last alternative takes any
     * currency-symbol amount followed by one of a fixed set of terminators that includes a comma.
     */
    public static final Pattern amountDuePattern;
    /**
     * Seven alternatives with one group each, every one requiring a fixed Chinese character after
     * the number; extractMinPayment returns the first group that parses, and since matches are
     * found left to right the earliest qualifying phrase in the body wins whichever alternative it
     * uses.
     */
    public static final Pattern autoRepayPattern;
    /**
     * Phrases marking card-use notices and setup messages, matched ignoring case; isNoiseMessage
     * acts only on the first one present, and even then a repayment notice, or a card keyword
     * together with a fixed Chinese amount label, keeps the message.
     */
    public static final List ignoreKeywords;
    /**
     * Keys are lowercase three-letter month prefixes; extractDueDate lowercases the first three
     * letters of the matched name with Locale.ROOT before lookup, so September and SEP both find
     * 9.
     */
    public static final Map monthNumbers;
    /**
     * Example: Total: $1,234.56 gives group 1 = 1,234.56, which parseAmount turns into 1234.56;
     * the dollar sign is optional and the trailing \b ends the capture at the last digit.
     */
    public static final Pattern totalBalancePattern;
    /**
     * Accepts Min Pay, Min. Pay, MinPay or Minimum payment followed by a colon, e.g. Min Pay: $25
     * captures 25; parseBillMessage reads it both in the compact-statement branch and in the later
     * minimum-payment fallback.
     */
    public static final Pattern minPaymentPattern;
    /**
     * The first number is used as month and the second as day, with an optional two- to four-digit
     * third part; the lookahead requires a period, whitespace, comma or end of text after the
     * date, so Due 3/15 at the end of a message matches while Due 3/15x does not.
     */
    public static final Pattern dueDatePattern;
    /**
     * Group 1 is the month name in short or long form, group 2 the day, and optional group 3 a
     * four-digit year after a comma; e.g. due on March 7 gives March and 7.
     */
    public static final Pattern dueMonthNamePattern;
    /**
     * Three alternatives capture a merchant after purchase at, transaction at, or a bare at that
     * is followed by on and a digit; the lazy quantifiers plus lookaheads stop the name at the
     * first boundary phrase. isNoiseMessage treats any captured name of two or more characters as
     * the mark of a purchase alert.
     */
    public static final Pattern merchantPattern;
    /**
     * Last minimum-payment source in parseBillMessage, covering Chinese labels and English minimum
     * payment, minimum due and min pay wording with an optional currency marker.
     */
    public static final Pattern minPaymentAmountPattern;
    /**
     * Three alternatives with one group each; when it matches, parseBillMessage reports the first
     * parsed group as the amount in place of any statement balance and passes fromRemaining as
     * true.
     */
    public static final Pattern remainingPaymentPattern;
    /**
     * One group holding an amount between fixed Chinese phrases; parseBillMessage uses it as the
     * second minimum-payment source, after minPaymentPattern.
     */
    public static final Pattern transferAmountPattern;
    /**
     * Same month and day capture as dueDatePattern but without the trailing lookahead and with a
     * bare word on as a trigger; extractDueDate tries it last, so text like on 3-15 still yields
     * 03-15.
     */
    public static final Pattern dueDateDashPattern;
    /**
     * Four alternatives with separate groups: 1 to 3 are a four-digit year, month and day after a
     * label; 4 and 5 are month and day after a Chinese label; 6 to 8 are year, month and day
     * inside a fixed Chinese phrase; 9 to 11 are month, day and optional year after due or pay
     * plus on or by. extractFullDueDate picks the branch by which of groups 1, 4, 6 and 9 is set.
     */
    public static final Pattern fullDueDatePattern;
    /**
     * This and the next three patterns each capture two numbers around fixed Chinese characters,
     * used as month and day; extractFullDueDate tries dueDayOfPattern, repayDayPattern,
     * deductDayPattern and dayOfMonthPattern in that order, the last being the loosest form.
     */
    public static final Pattern repayDayPattern;
    public static final Pattern deductDayPattern;
    /**
     * An optional clock time right after the day, e.g. 9:30, is consumed but not captured.
     */
    public static final Pattern dayOfMonthPattern;
    public static final Pattern dueDayOfPattern;
    /**
     * Captures one or two digits before a fixed Chinese suffix; the loan path stores the number in
     * the statement-day slot of ParsedBill and passes it to computeConfidence as billDay.
     */
    public static final Pattern billMonthPattern;
    /**
     * Group 1 is a one- or two-digit day after a Chinese or English statement-date label;
     * parseBillMessage converts it with toIntOrNull.
     */
    public static final Pattern billDatePattern;
    /**
     * Second source for billDay, read only when billDatePattern gives no usable number.
     */
    public static final Pattern fixedDueDayPattern;
    /**
     * Captures two texts of digits joined by fixed Chinese characters, inside ASCII or full-width
     * parentheses and separated by a hyphen or a long dash; parseBillMessage stores both texts as
     * written, without converting them.
     */
    public static final Pattern periodPattern;
    /**
     * Group 1 is the figure after an available-credit label; the bare word available also counts
     * as a label, so a number right after it is taken.
     */
    public static final Pattern availableCreditPattern;
    /**
     * Group 1 is the figure after a credit-limit label; both credit patterns are read through
     * firstGroup and then parseAmount.
     */
    public static final Pattern totalCreditPattern;

    static {
        // The sorted entry list sets lookup precedence, because bankFromAddress returns the first
        // entry whose number equals or ends the normalized sender. In this table each twelve-digit
        // number ends with a five-digit code that maps to the same bank, so either order of those
        // two gives the same name.
        bankPhones = CollectionsKt.sortedWith(MapsKt.mapOf(new Pair[]{
                new Pair("106980095559", "\u62db\u5546\u94f6\u884c"),
                new Pair("106980095588", "\u4e2d\u56fd\u5de5\u5546\u94f6\u884c"),
                new Pair("106980095533", "\u4e2d\u56fd\u5efa\u8bbe\u94f6\u884c"),
                new Pair("106980095566", "\u4e2d\u56fd\u94f6\u884c"),
                new Pair("106980095599", "\u4e2d\u56fd\u519c\u4e1a\u94f6\u884c"),
                new Pair("106980095590", "\u5e73\u5b89\u94f6\u884c"),
                new Pair("95588", "\u4e2d\u56fd\u5de5\u5546\u94f6\u884c"),
                new Pair("95533", "\u4e2d\u56fd\u5efa\u8bbe\u94f6\u884c"),
                new Pair("95566", "\u4e2d\u56fd\u94f6\u884c"),
                new Pair("95568", "\u4e2d\u56fd\u6c11\u751f\u94f6\u884c"),
                new Pair("95559", "\u62db\u5546\u94f6\u884c"),
                new Pair("95555", "\u4ea4\u901a\u94f6\u884c"),
                new Pair("95599", "\u4e2d\u56fd\u519c\u4e1a\u94f6\u884c"),
                new Pair("95561", "\u6d66\u53d1\u94f6\u884c"),
                new Pair("95577", "\u534e\u590f\u94f6\u884c"),
                new Pair("95558", "\u4e2d\u4fe1\u94f6\u884c"),
                new Pair("95508", "\u5e7f\u53d1\u94f6\u884c"),
                new Pair("95562", "\u5149\u5927\u94f6\u884c"),
                new Pair("95528", "\u5174\u4e1a\u94f6\u884c"),
                new Pair("95590", "\u5e73\u5b89\u94f6\u884c"),
                new Pair("95595", "\u90ae\u50a8\u94f6\u884c"),
                new Pair("32665", "Chase"),
                new Pair("24273", "Bank of America"),
                new Pair("692484", "Citi"),
                new Pair("22649", "American Express")
        }).entrySet(), new ParserComparators(9));
        bankTagPattern = Pattern.compile("(?:\u3010([^\u3011]{2,24})\u3011|\u3016([^\u3011]{2,24})\u3017)");
        consumerLoanApps = SetsKt.setOf(new String[]{"\u6296\u97f3\u6708\u4ed8", "\u82b1\u5457", "\u501f\u5457",
                "\u4eac\u4e1c\u91d1\u878d", "\u4eac\u4e1c\u91d1\u6761", "\u4eac\u4e1c\u767d\u6761", "\u767d\u6761",
                "\u7f8e\u56e2\u6708\u4ed8", "\u5fae\u7c92\u8d37", "\u5206\u671f\u4e50", "\u6709\u94b1\u82b1",
                "\u653e\u5fc3\u501f", "360\u501f\u6761", "\u5b89\u9038\u82b1"});
        // Order matters: matchBankKeyword returns the first bank, in this order, owning an alias
        // equal to the tag, and the alias pass of matchBankName walks banks in this order. Aliases
        // shorter than three characters are skipped by the substring passes of both methods, so
        // they count only in the exact tag comparison.
        bankAliases = CollectionsKt.listOf(new Pair[]{
                new Pair("Standard Chartered", CollectionsKt.listOf("Standard Chartered")),
                new Pair("Bank of America", CollectionsKt.listOf(new String[]{"Bank of America", "BOA", "\u7f8e\u56fd\u94f6\u884c"})),
                new Pair("American Express", CollectionsKt.listOf(new String[]{"American Express", "AMEX", "Amex",
                        "\u7f8e\u56fd\u8fd0\u901a"})),
                new Pair("Capital One", CollectionsKt.listOf("Capital One")),
                new Pair("Wells Fargo", CollectionsKt.listOf("Wells Fargo")),
                new Pair("Barclays", CollectionsKt.listOf("Barclays")),
                new Pair("HSBC", CollectionsKt.listOf("HSBC")),
                new Pair("Citi", CollectionsKt.listOf(new String[]{"Citibank", "Citi"})),
                new Pair("Chase", CollectionsKt.listOf(new String[]{"Chase", "JPMorgan Chase"})),
                new Pair("\u4e2d\u56fd\u5de5\u5546\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u4e2d\u56fd\u5de5\u5546\u94f6\u884c",
                        "\u5de5\u5546\u94f6\u884c", "\u5de5\u884c"})),
                new Pair("\u4e2d\u56fd\u5efa\u8bbe\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u4e2d\u56fd\u5efa\u8bbe\u94f6\u884c",
                        "\u5efa\u8bbe\u94f6\u884c", "\u5efa\u884c"})),
                new Pair("\u4e2d\u56fd\u519c\u4e1a\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u4e2d\u56fd\u519c\u4e1a\u94f6\u884c",
                        "\u519c\u4e1a\u94f6\u884c", "\u519c\u884c"})),
                new Pair("\u4e2d\u56fd\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u4e2d\u56fd\u94f6\u884c", "\u4e2d\u884c"})),
                new Pair("\u62db\u5546\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u62db\u5546\u94f6\u884c", "\u62db\u884c"})),
                new Pair("\u4ea4\u901a\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u4ea4\u901a\u94f6\u884c", "\u4ea4\u884c"})),
                new Pair("\u6d66\u53d1\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u6d66\u53d1\u94f6\u884c", "\u6d66\u53d1"})),
                new Pair("\u4e2d\u4fe1\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u4e2d\u4fe1\u94f6\u884c", "\u4e2d\u4fe1"})),
                new Pair("\u6c11\u751f\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u6c11\u751f\u94f6\u884c", "\u6c11\u751f"})),
                new Pair("\u5149\u5927\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u5149\u5927\u94f6\u884c", "\u5149\u5927"})),
                new Pair("\u534e\u590f\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u534e\u590f\u94f6\u884c", "\u534e\u590f"})),
                new Pair("\u5e7f\u53d1\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u5e7f\u53d1\u94f6\u884c", "\u5e7f\u53d1"})),
                new Pair("\u5174\u4e1a\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u5174\u4e1a\u94f6\u884c", "\u5174\u4e1a"})),
                new Pair("\u5e73\u5b89\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u5e73\u5b89\u94f6\u884c", "\u5e73\u5b89"})),
                new Pair("\u90ae\u50a8\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u90ae\u50a8\u94f6\u884c",
                        "\u90ae\u653f\u50a8\u84c4"})),
                new Pair("\u6210\u90fd\u519c\u5546\u94f6\u884c", CollectionsKt.listOf("\u6210\u90fd\u519c\u5546\u94f6\u884c")),
                new Pair("\u6c47\u4e30\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u6c47\u4e30\u94f6\u884c", "\u6c47\u4e30"})),
                new Pair("\u82b1\u65d7\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u82b1\u65d7\u94f6\u884c", "\u82b1\u65d7"})),
                new Pair("\u6e23\u6253\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u6e23\u6253\u94f6\u884c", "\u6e23\u6253"})),
                new Pair("\u4e1c\u4e9a\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u4e1c\u4e9a\u94f6\u884c", "\u4e1c\u4e9a"})),
                new Pair("\u661f\u5c55\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u661f\u5c55\u94f6\u884c", "\u661f\u5c55",
                        "DBS"})),
                new Pair("\u534e\u4fa8\u6c38\u4ea8\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u534e\u4fa8\u6c38\u4ea8\u94f6\u884c",
                        "\u534e\u4fa8\u94f6\u884c", "OCBC Wing Hang"})),
                new Pair("\u5927\u65b0\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u5927\u65b0\u94f6\u884c", "\u5927\u65b0"})),
                new Pair("\u521b\u5174\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u521b\u5174\u94f6\u884c", "\u521b\u5174"})),
                new Pair("\u5357\u6d0b\u5546\u4e1a\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u5357\u6d0b\u5546\u4e1a\u94f6\u884c",
                        "\u5357\u6d0b\u5546\u4e1a"})),
                new Pair("\u96c6\u53cb\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u96c6\u53cb\u94f6\u884c", "\u96c6\u53cb"})),
                new Pair("\u5bcc\u90a6\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u5bcc\u90a6\u94f6\u884c", "\u5bcc\u90a6"})),
                new Pair("\u6fb3\u95e8\u5546\u4e1a\u94f6\u884c", CollectionsKt.listOf("\u6fb3\u95e8\u5546\u4e1a\u94f6\u884c")),
                new Pair("\u5927\u897f\u6d0b\u94f6\u884c", CollectionsKt.listOf("\u5927\u897f\u6d0b\u94f6\u884c")),
                new Pair("\u53f0\u6e7e\u94f6\u884c", CollectionsKt.listOf("\u53f0\u6e7e\u94f6\u884c")),
                new Pair("\u4e2d\u56fd\u4fe1\u6258", CollectionsKt.listOf(new String[]{"\u4e2d\u56fd\u4fe1\u6258", "CTBC"})),
                new Pair("\u7389\u5c71\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u7389\u5c71\u94f6\u884c", "\u7389\u5c71"})),
                new Pair("\u56fd\u6cf0\u4e16\u534e", CollectionsKt.listOf(new String[]{"\u56fd\u6cf0\u4e16\u534e",
                        "\u56fd\u6cf0\u4e16\u534e\u94f6\u884c"})),
                new Pair("\u53f0\u65b0\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u53f0\u65b0\u94f6\u884c", "\u53f0\u65b0"})),
                new Pair("\u7b2c\u4e00\u94f6\u884c", CollectionsKt.listOf("\u7b2c\u4e00\u94f6\u884c")),
                new Pair("\u5146\u4e30\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u5146\u4e30\u94f6\u884c", "\u5146\u4e30"})),
                new Pair("\u6c38\u4e30\u94f6\u884c", CollectionsKt.listOf(new String[]{"\u6c38\u4e30\u94f6\u884c", "\u6c38\u4e30"})),
                new Pair("Discover", CollectionsKt.listOf("Discover")),
                new Pair("US Bank", CollectionsKt.listOf(new String[]{"US Bank", "U.S. Bank"})),
                new Pair("PNC Bank", CollectionsKt.listOf(new String[]{"PNC Bank", "PNC"})),
                new Pair("TD Bank", CollectionsKt.listOf(new String[]{"TD Bank", "TD"})),
                new Pair("Lloyds Bank", CollectionsKt.listOf(new String[]{"Lloyds Bank", "Lloyds"})),
                new Pair("NatWest", CollectionsKt.listOf("NatWest")),
                new Pair("Monzo", CollectionsKt.listOf("Monzo")),
                new Pair("Revolut", CollectionsKt.listOf("Revolut")),
                new Pair("Deutsche Bank", CollectionsKt.listOf("Deutsche Bank")),
                new Pair("BNP Paribas", CollectionsKt.listOf("BNP Paribas")),
                new Pair("ING", CollectionsKt.listOf("ING")),
                new Pair("Santander", CollectionsKt.listOf("Santander")),
                new Pair("Commerzbank", CollectionsKt.listOf("Commerzbank")),
                new Pair("Societe Generale", CollectionsKt.listOf("Societe Generale")),
                new Pair("UBS", CollectionsKt.listOf("UBS")),
                new Pair("Credit Suisse", CollectionsKt.listOf("Credit Suisse")),
                new Pair("MUFG", CollectionsKt.listOf(new String[]{"MUFG", "Mitsubishi UFJ"})),
                new Pair("SMBC", CollectionsKt.listOf(new String[]{"SMBC", "Sumitomo Mitsui"})),
                new Pair("Mizuho", CollectionsKt.listOf(new String[]{"Mizuho", "Mizuho Bank"})),
                new Pair("Shinhan Bank", CollectionsKt.listOf(new String[]{"Shinhan Bank", "Shinhan"})),
                new Pair("KB Kookmin", CollectionsKt.listOf(new String[]{"KB Kookmin", "Kookmin Bank"})),
                new Pair("Commonwealth Bank", CollectionsKt.listOf(new String[]{"Commonwealth Bank", "CommBank"})),
                new Pair("Westpac", CollectionsKt.listOf("Westpac")),
                new Pair("ANZ", CollectionsKt.listOf("ANZ")),
                new Pair("NAB", CollectionsKt.listOf(new String[]{"NAB", "National Australia Bank"})),
                new Pair("RBC", CollectionsKt.listOf(new String[]{"RBC", "Royal Bank of Canada"})),
                new Pair("TD Canada", CollectionsKt.listOf(new String[]{"TD Canada", "TD Canada Trust"})),
                new Pair("Scotiabank", CollectionsKt.listOf("Scotiabank")),
                new Pair("BMO", CollectionsKt.listOf(new String[]{"BMO", "Bank of Montreal"})),
                new Pair("HDFC Bank", CollectionsKt.listOf(new String[]{"HDFC Bank", "HDFC"})),
                new Pair("ICICI Bank", CollectionsKt.listOf(new String[]{"ICICI Bank", "ICICI"})),
                new Pair("SBI", CollectionsKt.listOf(new String[]{"SBI", "State Bank of India"})),
                new Pair("Maybank", CollectionsKt.listOf("Maybank")),
                new Pair("ABN AMRO", CollectionsKt.listOf("ABN AMRO")),
                new Pair("Intesa Sanpaolo", CollectionsKt.listOf("Intesa Sanpaolo"))
        });
        cardIssuerCodes = MapsKt.mapOf(new Pair("32665", "Chase"), new Pair("24273", "Bank of America"),
                new Pair("692484", "Citi"), new Pair("22649", "American Express"));
        bankNameMap = MapsKt.mapOf(new Pair("\u5927\u901a\u94f6\u884c", "Chase"),
                new Pair("\u7f8e\u56fd\u94f6\u884c", "Bank of America"),
                new Pair("\u7f8e\u56fd\u8fd0\u901a", "American Express"));
        billKeywords = CollectionsKt.listOf(new String[]{"\u8d26\u5355", "\u8fd8\u6b3e", "\u5e94\u8fd8", "\u6b20\u6b3e",
                "\u6700\u4f4e\u8fd8\u6b3e", "\u5230\u671f\u8fd8\u6b3e\u65e5", "\u8fd8\u6b3e\u65e5",
                "\u8d26\u5355\u65e5", "\u672c\u671f\u8d26\u5355", "\u4fe1\u7528\u989d\u5ea6",
                "\u53ef\u7528\u989d\u5ea6", "\u5df2\u51fa\u8d26\u5355", "\u672a\u51fa\u8d26\u5355",
                "\u4fe1\u7528\u5361", "\u8d37\u8bb0\u5361", "\u5e94\u8fd8\u6b3e\u989d", "\u672c\u671f\u5e94\u8fd8",
                "\u8d26\u5355\u91d1\u989d", "\u6d88\u8d39\u603b\u989d", "\u8d26\u5355\u5df2\u51fa",
                "\u8d26\u5355\u901a\u77e5", "\u6263\u6b3e", "\u81ea\u52a8\u8fd8\u6b3e", "\u903e\u671f", "\u5f81\u4fe1",
                "\u624b\u52a8\u8fd8\u6b3e", "\u8d26\u5355\u5df2\u8fd8\u6e05", "\u5f85\u8fd8",
                "\u77ed\u4fe1\u8d26\u5355"});
        creditCardKeywords = CollectionsKt.listOf(new String[]{"\u4fe1\u7528\u5361", "\u8d37\u8bb0\u5361", "credit card",
                "card ending", "account ending", "ending in", "statement for card", "\u60a8\u7684\u5361", "\u672c\u5361",
                "\u5361\u7247", "\u77ed\u4fe1\u8d26\u5355", "\u5e94\u8fd8\u6b3e\u989d",
                "\u5230\u671f\u8fd8\u6b3e\u65e5", "\u9884\u7ea6\u8fd8\u6b3e"});
        loanKeywords = CollectionsKt.listOf(new String[]{"\u82b1\u5457", "\u501f\u5457", "\u4eac\u4e1c\u91d1\u878d", "\u91d1\u6761",
                "\u4eac\u4e1c\u767d\u6761", "\u767d\u6761", "\u6296\u97f3\u6708\u4ed8", "\u6708\u4ed8",
                "\u7f8e\u56e2\u6708\u4ed8", "\u5206\u671f\u4e50", "\u5fae\u7c92\u8d37", "\u6709\u94b1\u82b1",
                "\u6d88\u8d39\u8d37\u6b3e", "\u8d37\u6b3e\u5355", "\u653e\u5fc3\u501f", "360\u501f\u6761",
                "\u5b89\u9038\u82b1", "\u5f85\u8fd8"});
        billBodyKeywords = CollectionsKt.listOf(new String[]{"statement", "payment due", "minimum payment", "min pay", "amount due",
                "credit card", "due date", "pay by", "balance due", "autopay", "billing", "past due",
                "available credit", "credit limit", "card ending", "account ending", "bill is ready",
                "monthly statement", "your statement", "total:", "balance:"});
        cardTailPattern = Pattern.compile("(?:\u5c3e\u53f7|\u5361\u53f7|\u5361\u53f7\u672b\u56db\u4f4d|\u672b\u56db\u4f4d|\u8d26\u6237\u5c3e\u53f7|\u5e10\u6237\u5c3e\u53f7)\\s*[:#]?\\s*(\\d{4})|\u5c3e\u53f7\u4e3a(\\d{4})|\u5c3e\u53f7(\\d{4})|\uff08\u5c3e\u53f7(\\d{4})\uff09|\u60a8\u5c3e\u53f7(\\d{4})|(?:card|account)\\s+ending(?:\\s+in)?\\s+(\\d{4})\\b|ending\\s+in\\s+(\\d{4})\\b",
                Pattern.CASE_INSENSITIVE);
        accountTailPattern = Pattern.compile("\u60a8\u8d26\u6237(\\d{4})", Pattern.CASE_INSENSITIVE);
        loanTailPattern = Pattern.compile("(?:\u8d37\u6b3e\u5355)?\u5c3e\u53f7(\\d{4,6})", Pattern.CASE_INSENSITIVE);
        amountDuePattern = Pattern.compile("(?:\u5e94\u8fd8\u6b3e\u989d|\u672c\u671f\u5e94\u8fd8|\u5e94\u8fd8\u91d1\u989d|\u5e94\u8fd8\u6b3e|\u672c\u671f\u8d26\u5355\u91d1\u989d|\u8d26\u5355\u91d1\u989d|\u6b20\u6b3e\u91d1\u989d|\u5e94\u8fd8\u603b\u989d|\u6d88\u8d39\u603b\u989d|\u672c\u671f\u6b20\u6b3e|\u672c\u671f\u5e94\u8fd8\u603b\u989d|\u4eba\u6c11\u5e01\u5e94\u8fd8|\u4eba\u6c11\u5e01\u5e94\u8fd8\u6b3e\u989d|\u4eba\u6c11\u5e01\u8d26\u6237\u5e94\u8fd8\u6b3e\u989d|\u5168\u90e8\u5e94\u8fd8\u6b3e\u989d)\\s*[:\uff1a]?\\s*(?:[\uffe5\u00a5$]|\u4eba\u6c11\u5e01)?\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143?|\u9884\u7ea6\u8fd8\u6b3e\\s*\u4eba\u6c11\u5e01\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143?|\u6263\u6b3e\\s*(?:\u4eba\u6c11\u5e01)?\\s*([\\d,]+\\.?\\d{0,2})|(?:\u5f85\u8fd8)\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143|(?:amount due|statement balance|new balance|total due|total balance due|payment due of)\\s*[:\uff1a]?\\s*(?:USD|CNY|RMB|\\$)?\\s*([\\d,]+\\.?\\d{0,2})|statement balance of\\s*(?:USD|CNY|RMB|\\$)?\\s*([\\d,]+\\.?\\d{0,2})|(?:statement balance|total balance due|new balance)\\s+(?:USD|CNY|RMB|\\$)\\s*([\\d,]+\\.?\\d{0,2})|(?:Total|Balance)\\s*:\\s*\\$\\s*([\\d,]+(?:\\.\\d{1,2})?)\\b|(?:Total|Balance)\\s*:\\s*([\\d,]+(?:\\.\\d{1,2})?)\\b|monthly statement of\\s*\\$\\s*([\\d,]+\\.?\\d{0,2})|[\uffe5\u00a5$]\\s*([\\d,]+\\.?\\d{0,2})\\s*(?:\u5143|\uff0c|,)",
                Pattern.CASE_INSENSITIVE);
        autoRepayPattern = Pattern.compile("(?:\u5f85\u8fd8)\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143|\u81ea\u52a8\u8fd8\u6b3e\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143\\s*\u5931\u8d25|\u91d1\u6761\u81ea\u52a8\u8fd8\u6b3e\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143|(?:\u81ea\u52a8\u8fd8\u6b3e|\u8fd8\u6b3e)\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143(?:\\s*\u5931\u8d25|\\s*\u6210\u529f)?|\u6263\u6b3e\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143|(?:\u5e94\u8fd8|\u6b20\u6b3e)\\s*[\uffe5\u00a5]?\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143|[\uffe5\u00a5]\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143",
                Pattern.CASE_INSENSITIVE);
        ignoreKeywords = CollectionsKt.listOf(new String[]{"\u5feb\u6377\u652f\u4ed8\u529f\u80fd", "\u5df2\u5f00\u901a",
                "\u65e0\u9700\u9a8c\u8bc1\u94f6\u884c\u5361\u5bc6\u7801", "\u65e0\u9700\u9a8c\u8bc1",
                "\u5148\u4eab\u540e\u4ed8\u8ba2\u5355",
                "\u8bf7\u786e\u4fdd\u60a8\u7684\u6263\u6b3e\u8d26\u6237\u4f59\u989d\u5145\u8db3",
                "\u7acb\u5373\u67e5\u770b>>", "\u4e00\u5361\u901a\u5df2\u5f00\u901a",
                "\u8fdb\u884c\u7684App\u652f\u4ed8", "No action needed", "was used for", "App payment",
                "was charged to", "Reply STOP to opt out", "if not you", "if unauthorized", "reply YES",
                "reply FRAUD"});
        monthNumbers = MapsKt.mapOf(new Pair[]{
                new Pair("jan", 1),
                new Pair("feb", 2),
                new Pair("mar", 3),
                new Pair("apr", 4),
                new Pair("may", 5),
                new Pair("jun", 6),
                new Pair("jul", 7),
                new Pair("aug", 8),
                new Pair("sep", 9),
                new Pair("oct", 10),
                new Pair("nov", 11),
                new Pair("dec", 12)
        });
        totalBalancePattern = Pattern.compile("(?:Total|Balance)\\s*:\\s*\\$?\\s*([\\d,]+(?:\\.\\d{1,2})?)\\b",
                Pattern.CASE_INSENSITIVE);
        minPaymentPattern = Pattern.compile("(?:Min\\.?\\s*Pay|Minimum\\s+payment)\\s*:\\s*\\$?\\s*([\\d,]+(?:\\.\\d{1,2})?)\\b",
                Pattern.CASE_INSENSITIVE);
        dueDatePattern = Pattern.compile("(?:\\bDue|payment due by|due by|due on|pay by)\\s*[:\uff1a]?\\s*(\\d{1,2})[/.\\-](\\d{1,2})(?:[/.\\-](\\d{2,4}))?(?=\\.|\\s|$|,)",
                Pattern.CASE_INSENSITIVE);
        dueMonthNamePattern = Pattern.compile("(?:\\bDue|payment due by|due by|due on)\\s+(Jan(?:uary)?|Feb(?:ruary)?|Mar(?:ch)?|Apr(?:il)?|May|Jun(?:e)?|Jul(?:y)?|Aug(?:ust)?|Sep(?:tember)?|Oct(?:ober)?|Nov(?:ember)?|Dec(?:ember)?)\\s+(\\d{1,2})(?:,\\s*(\\d{4}))?\\b",
                Pattern.CASE_INSENSITIVE);
        merchantPattern = Pattern.compile("(?:purchase|transaction)\\s+at\\s+([A-Za-z0-9][A-Za-z0-9\\s.&'-]{0,58}?)(?=\\s+on\\s|\\.|\\s+Available|\\s+Reply|\\s+Call|\\s+for\\s|\\s+if\\s|$)|(?:authorized a\\s+)?purchase\\s+at\\s+(.+?)(?=\\.\\s|\\s+Available|\\.$)|\\bat\\s+([A-Za-z0-9][A-Za-z0-9\\s.&'-]{0,58}?)(?=\\s+on\\s+\\d)",
                Pattern.CASE_INSENSITIVE);
        minPaymentAmountPattern = Pattern.compile("(?:\u6700\u4f4e\u8fd8\u6b3e|\u6700\u4f4e\u8fd8\u6b3e\u989d|\u6700\u4f4e\u5e94\u8fd8|\u6700\u4f4e\u5e94\u8fd8\u6b3e\u989d|minimum payment|min(?:imum)?\\s+due|min\\.?\\s*pay)\\s*[:\uff1a]?\\s*(?:[\uffe5\u00a5$]|USD|CNY|RMB)?\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143?",
                Pattern.CASE_INSENSITIVE);
        remainingPaymentPattern = Pattern.compile("(?:\u5982\u60a8\u9009\u62e9)?\u5168\u989d\u8fd8\u6b3e[^\u3002\uff1b;]*?[\u8fd8\u9700\u5c1a\u4f59]?\u8fd8\u6b3e\\s*[\uffe5\u00a5]?\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143?|\u8fd8\u9700\u8fd8\u6b3e\\s*[\uffe5\u00a5]?\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143?|(?:\u5269\u4f59|\u5c1a\u9700)\u5e94\u8fd8\\s*[\uffe5\u00a5]?\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143?",
                Pattern.CASE_INSENSITIVE);
        transferAmountPattern = Pattern.compile("(?:\u8fd8\u6b3e\u5230\u8d26|\u5230\u8d26)\\s*[\uffe5\u00a5]?\\s*([\\d,]+\\.?\\d{0,2})\\s*\u5143?\\s*\u53ef\u8fd8\u6e05\u6700\u4f4e\u8fd8\u6b3e\u989d",
                Pattern.CASE_INSENSITIVE);
        dueDateDashPattern = Pattern.compile("(?:payment due by|due by|due on|pay by|\\bon)\\s*[:\uff1a]?\\s*(\\d{1,2})[/.\\-](\\d{1,2})(?:[/.\\-](\\d{2,4}))?",
                Pattern.CASE_INSENSITIVE);
        fullDueDatePattern = Pattern.compile("(?:\u5230\u671f\u8fd8\u6b3e\u65e5|\u8fd8\u6b3e\u65e5|\u6700\u540e\u8fd8\u6b3e\u65e5|\u5230\u671f\u65e5|due date|payment due|pay by)\\s*[:\uff1a]?\\s*(\\d{4})[\u5e74/\\-.](\\d{1,2})[\u6708/\\-.](\\d{1,2})[\u65e5\u53f7]?|(?:\u5230\u671f\u8fd8\u6b3e\u65e5|\u8fd8\u6b3e\u65e5|\u6700\u540e\u8fd8\u6b3e\u65e5|\u5230\u671f\u65e5)\\s*[:\uff1a]?\\s*(\\d{1,2})[\u6708/\\-.](\\d{1,2})[\u65e5\u53f7]?|\u5c06\u4e8e(\\d{4})\u5e74(\\d{1,2})\u6708(\\d{1,2})\u65e5(?:\u6263\u6b3e|\u8fd8\u6b3e)|(?:due|pay)\\s+(?:on|by)\\s+(\\d{1,2})[/.\\-](\\d{1,2})(?:[/.\\-](\\d{2,4}))?",
                Pattern.CASE_INSENSITIVE);
        repayDayPattern = Pattern.compile("\u8fd8\u6b3e\u65e5\\s*(\\d{1,2})\u6708(\\d{1,2})\u65e5", Pattern.CASE_INSENSITIVE);
        deductDayPattern = Pattern.compile("\u5c06\u4e8e\\s*(\\d{1,2})\u6708(\\d{1,2})\u65e5(?:\u81ea\u52a8\u6263\u6b3e|\u6263\u6b3e)?",
                Pattern.CASE_INSENSITIVE);
        dayOfMonthPattern = Pattern.compile("\u4e8e\\s*(\\d{1,2})\u6708(\\d{1,2})\u65e5(?:\\d{1,2}:\\d{2})?",
                Pattern.CASE_INSENSITIVE);
        dueDayOfPattern = Pattern.compile("\u5230\u671f\u8fd8\u6b3e\u65e5\u4e3a\\s*(\\d{1,2})\u6708(\\d{1,2})\u65e5",
                Pattern.CASE_INSENSITIVE);
        billMonthPattern = Pattern.compile("(\\d{1,2})\u6708\u8d26\u5355");
        billDatePattern = Pattern.compile("(?:\u8d26\u5355\u65e5|\u51fa\u8d26\u65e5|\u7ed3\u8d26\u65e5|statement date)\\s*[:\uff1a]?\\s*(\\d{1,2})[\u65e5\u53f7]?",
                Pattern.CASE_INSENSITIVE);
        fixedDueDayPattern = Pattern.compile("\u8fd8\u6b3e\u65e5\u56fa\u5b9a\u4e3a(\\d{1,2})\u65e5");
        periodPattern = Pattern.compile("[\uff08(](\\d{1,2}\u6708\\d{1,2}\u65e5)[\u2014\\-](\\d{1,2}\u6708\\d{1,2}\u65e5)[\uff09)]");
        availableCreditPattern = Pattern.compile("(?:\u53ef\u7528\u989d\u5ea6|\u53ef\u7528\u4f59\u989d|available credit|available)\\s*[:\uff1a]?\\s*(?:[\uffe5\u00a5$])?\\s*([\\d,]+\\.?\\d{0,2})",
                Pattern.CASE_INSENSITIVE);
        totalCreditPattern = Pattern.compile("(?:\u4fe1\u7528\u989d\u5ea6|\u603b\u989d\u5ea6|\u6388\u4fe1\u989d\u5ea6|credit limit)\\s*[:\uff1a]?\\s*(?:[\uffe5\u00a5$])?\\s*([\\d,]+\\.?\\d{0,2})",
                Pattern.CASE_INSENSITIVE);
    }

    /**
     * Returns true on the first billKeywords entry found in the body, comparing case-sensitively;
     * an empty body gives false because no entry is empty.
     */
    public static boolean hasBillWord(String body) {
        for (String keyword : (List<String>) billKeywords) {
            if (StringsKt.contains(body, keyword, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan over billBodyKeywords but ignoring case, so STATEMENT and Statement both count;
     * short entries such as total: also hit any longer text containing them.
     */
    public static boolean hasBillingKeyword(String body) {
        for (String keyword : (List<String>) billBodyKeywords) {
            if (StringsKt.contains(body, keyword, true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds a bank in free text in two passes: first any canonical name contained case-sensitively
     * in the body, then, bank by bank in bankAliases order, any alias of at least three
     * characters. Returns the canonical name in both passes, or null when neither finds anything.
     */
    public static String matchBankName(String body) {
        // Canonical names collected in bankAliases order, before sorting.
        List<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bankAliases, 10));
        for (Pair entry : (List<Pair>) bankAliases) {
            names.add((String) entry.getFirst());
        }
        // The first canonical name accepted against the body wins, in the order of the list CollectionsKt.sortedWith
        // returns.
        for (String name : (List<String>) CollectionsKt.sortedWith(names, new ParserComparators(6))) {
            if (StringsKt.contains(body, name, false)) {
                return name;
            }
        }
        for (Pair entry : (List<Pair>) bankAliases) {
            String bankName = (String) entry.getFirst();
            // Each bank's aliases are re-sorted on every call with ParserComparators(7); the first
            // alias that passes every condition returns this bank, even if a later bank has a
            // longer alias in the body.
            for (String alias : (List<String>) CollectionsKt.sortedWith((List) entry.getSecond(), new ParserComparators(7))) {
                // The two later conditions concern one fixed bank name only and refuse its aliases
                // when the body also carries a particular other bank's name or short name; for
                // every other bank they are true.
                if (alias.length() >= 3 && StringsKt.contains(body, alias, false)
                        && (!Intrinsics.areEqual(bankName, "\u4ea4\u901a\u94f6\u884c") || !StringsKt.contains(body, "\u62db\u5546\u94f6\u884c", false))
                        && (!Intrinsics.areEqual(bankName, "\u4ea4\u901a\u94f6\u884c") || !Intrinsics.areEqual(alias, "\u4ea4\u884c")
                        || !StringsKt.contains(body, "\u62db\u884c", false))) {
                    List<String> allNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bankAliases, 10));
                    for (Pair other : (List<Pair>) bankAliases) {
                        allNames.add((String) other.getFirst());
                    }
                    // Longer bank names that also appear in the body outrank a short alias.
                    List<String> longerMatches = new ArrayList<>();
                    for (String otherName : allNames) {
                        if (!Intrinsics.areEqual(otherName, bankName) && otherName.length() > bankName.length()
                                && StringsKt.contains(body, otherName, false)) {
                            longerMatches.add(otherName);
                        }
                    }
                    if (!longerMatches.isEmpty() && alias.length() <= 4) {
                        continue;
                    }
                    return bankName;
                }
            }
        }
        return null;
    }

    /**
     * Tries four sources in order and returns the first that parses: a Total or Balance label, a
     * monthly statement of $ phrase, a statement balance, total balance due or new balance label,
     * and finally any amountDuePattern match not next to a minimum-payment label. The two middle
     * patterns are compiled on each call.
     */
    public static Double extractStatementBalance(String body) {
        Matcher totalMatcher = totalBalancePattern.matcher(body);
        Double total;
        // Only the first Total or Balance match is read; if its text fails parseAmount, total
        // stays null and the later sources are still tried.
        if (totalMatcher.find()) {
            total = parseAmount(totalMatcher.group(1));
        } else {
            total = null;
        }
        Double statementBalance;
        if (total != null) {
            statementBalance = total;
        } else {
            Matcher monthlyMatcher = Pattern.compile("monthly statement of\\s*\\$\\s*([\\d,]+(?:\\.\\d{1,2})?)",
                    Pattern.CASE_INSENSITIVE).matcher(body);
            Double monthly;
            if (monthlyMatcher.find() && (monthly = parseAmount(monthlyMatcher.group(1))) != null) {
                statementBalance = monthly;
            } else {
                Matcher balanceMatcher = Pattern.compile("(?:statement balance|total balance due|new balance)\\s*[:\uff1a]?\\s*(?:USD|CNY|RMB|\\$)?\\s*([\\d,]+(?:\\.\\d{1,2})?)",
                        Pattern.CASE_INSENSITIVE).matcher(body);
                Double balance;
                if (balanceMatcher.find() && (balance = parseAmount(balanceMatcher.group(1))) != null) {
                    statementBalance = balance;
                } else {
                    statementBalance = null;
                }
            }
        }
        if (statementBalance != null) {
            return statementBalance;
        }
        Matcher amountMatcher = amountDuePattern.matcher(body);
        // Matches are visited left to right; a rejected or unparsable match does not stop the
        // search, and null comes back only after every match is used up.
        while (amountMatcher.find()) {
            int groupCount = amountMatcher.groupCount();
            for (int group = 1; group <= groupCount; group++) {
                Double amount = parseAmount(amountMatcher.group(group));
                if (amount != null) {
                    // Skip amounts that sit next to a minimum-payment label.
                    String context = body.substring(Math.max(0, amountMatcher.start() - 8),
                            Math.min(body.length(), amountMatcher.end() + 12));
                    // Those labels are looked for before the amount (the match's own label included), not
                    // after it, where the next item's label sits; only "\u53ef\u8fd8\u6e05\u6700\u4f4e"
                    // follows the amount it marks.
                    String before = body.substring(Math.max(0, amountMatcher.start() - 8), amountMatcher.start(group));
                    // Example: for Min Pay $25, the match starts at the dollar sign and the eight
                    // preceding characters are Min Pay plus a space, so 25 is skipped and the scan
                    // moves on to later matches.
                    if (!StringsKt.contains(before, "\u6700\u4f4e\u8fd8\u6b3e\u989d", true)
                            && !StringsKt.contains(context, "\u53ef\u8fd8\u6e05\u6700\u4f4e", true)
                            && !StringsKt.contains(before, "Min Pay", true) && !StringsKt.contains(before, "minimum payment", true)) {
                        return amount;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects every bracket tag in body order, trimmed, keeping duplicates; a tag whose content
     * trims to nothing is dropped. A fresh list is built on each call.
     */
    public static ArrayList extractBracketTags(String body) {
        ArrayList<String> tags = new ArrayList<>();
        Matcher matcher = bankTagPattern.matcher(body);
        while (matcher.find()) {
            String tag = null;
            String first = matcher.group(1);
            String trimmedFirst = first != null ? StringsKt.trim(first).toString() : null;
            if (trimmedFirst != null && trimmedFirst.length() > 0) {
                tag = trimmedFirst;
            } else {
                String second = matcher.group(2);
                if (second != null) {
                    String trimmedSecond = StringsKt.trim(second).toString();
                    if (trimmedSecond.length() > 0) {
                        tag = trimmedSecond;
                    }
                }
            }
            if (tag != null) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * Looks only at the first cardTailPattern match in the body and returns the digits of
     * whichever alternative produced it; later matches, such as a second card number, are not
     * examined.
     */
    public static String extractCardLast4(String body) {
        Matcher matcher = cardTailPattern.matcher(body);
        if (!matcher.find()) {
            return null;
        }
        int groupCount = matcher.groupCount();
        for (int group = 1; group <= groupCount; group++) {
            String digits = matcher.group(group);
            if (digits != null && !StringsKt.isBlank(digits) && digits.length() == 4) {
                return digits;
            }
        }
        return null;
    }

    /**
     * Returns the first parsable autoRepayPattern amount in body order; when none exists it falls
     * back to extractStatementBalance, so a non-null result does not by itself mean a repayment
     * phrase was present. isRepaymentNotice and the loan path both rely on this fallback.
     */
    public static Double extractMinPayment(String body) {
        Matcher matcher = autoRepayPattern.matcher(body);
        while (matcher.find()) {
            int groupCount = matcher.groupCount();
            for (int group = 1; group <= groupCount; group++) {
                Double amount = parseAmount(matcher.group(group));
                if (amount != null) {
                    return amount;
                }
            }
        }
        return extractStatementBalance(body);
    }

    /**
     * Three sources in order: a numeric date after Due or pay-by wording, a month name plus day,
     * and the looser dashed form. Each is zero-padded to MM-DD, e.g. Due 3/5 gives 03-05, and any
     * year part is left out.
     */
    public static String extractDueDate(String body) {
        Matcher matcher = dueDatePattern.matcher(body);
        if (matcher.find()) {
            // The first number always becomes the month, so a day-first text such as Due 15/3.
            // comes back as 15-03.
            String month = StringsKt.padStart(matcher.group(1), 2, '0');
            return month + "-" + StringsKt.padStart(matcher.group(2), 2, '0');
        }
        Matcher monthNameMatcher = dueMonthNamePattern.matcher(body);
        if (monthNameMatcher.find()) {
            String monthName = monthNameMatcher.group(1);
            String day = monthNameMatcher.group(2);
            // Example: March becomes mar, which maps to 3; with day 7 the result is 03-07.
            String monthKey = StringsKt.take(monthName, 3).toLowerCase(Locale.ROOT);
            Integer month = (Integer) monthNumbers.get(monthKey);
            return month != null ? StringsKt.padStart(String.valueOf(month.intValue()), 2, '0') + "-" + StringsKt.padStart(day, 2, '0') : null;
        }
        Matcher dashMatcher = dueDateDashPattern.matcher(body);
        if (dashMatcher.find()) {
            String month = StringsKt.padStart(dashMatcher.group(1), 2, '0');
            return month + "-" + StringsKt.padStart(dashMatcher.group(2), 2, '0');
        }
        return null;
    }

    /**
     * Returns group 1 of the first match; each caller passes a pattern whose single capturing
     * group is mandatory, so null means there was no match.
     */
    public static String firstGroup(Pattern pattern, String text) {
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Prefers a date read by fullDueDatePattern, then extractDueDate, then four Chinese month-day
     * patterns in turn, returning the first found as MM-DD; only the first fullDueDatePattern
     * match is inspected.
     */
    public static String extractFullDueDate(String body) {
        Matcher matcher = fullDueDatePattern.matcher(body);
        String dueDate;
        if (matcher.find()) {
            try {
                // Group 1 is four digits whenever it is set, so this branch takes month from group
                // 2 and day from group 3 and drops the year; e.g. a label, a four-digit year, 3
                // and 5 gives 03-05.
                if (matcher.group(1) != null && matcher.group(1).length() == 4) {
                    String month = StringsKt.padStart(matcher.group(2), 2, '0');
                    dueDate = month + "-" + StringsKt.padStart(matcher.group(3), 2, '0');
                } else if (matcher.group(4) != null) {
                    String month = StringsKt.padStart(matcher.group(4), 2, '0');
                    dueDate = month + "-" + StringsKt.padStart(matcher.group(5), 2, '0');
                } else if (matcher.group(6) != null) {
                    String month = StringsKt.padStart(matcher.group(7), 2, '0');
                    dueDate = month + "-" + StringsKt.padStart(matcher.group(8), 2, '0');
                } else if (matcher.group(9) != null) {
                    String month = StringsKt.padStart(matcher.group(9), 2, '0');
                    dueDate = month + "-" + StringsKt.padStart(matcher.group(10), 2, '0');
                } else {
                    dueDate = null;
                }
            } catch (Exception e) {
                // Any exception from group access or padding becomes a null date, so the fallback
                // chain below still runs.
                dueDate = null;
            }
        } else {
            dueDate = null;
        }
        if (dueDate != null) {
            return dueDate;
        }
        // extractDueDate covers the English wording; only when it also returns null are the
        // Chinese patterns tried, most specific label first.
        String shortDate = extractDueDate(body);
        if (shortDate == null) {
            Matcher dueDayMatcher = dueDayOfPattern.matcher(body);
            if (dueDayMatcher.find()) {
                String month = StringsKt.padStart(dueDayMatcher.group(1), 2, '0');
                shortDate = month + "-" + StringsKt.padStart(dueDayMatcher.group(2), 2, '0');
            } else {
                Matcher repayMatcher = repayDayPattern.matcher(body);
                if (repayMatcher.find()) {
                    String month = StringsKt.padStart(repayMatcher.group(1), 2, '0');
                    shortDate = month + "-" + StringsKt.padStart(repayMatcher.group(2), 2, '0');
                } else {
                    Matcher deductMatcher = deductDayPattern.matcher(body);
                    if (deductMatcher.find()) {
                        String month = StringsKt.padStart(deductMatcher.group(1), 2, '0');
                        shortDate = month + "-" + StringsKt.padStart(deductMatcher.group(2), 2, '0');
                    } else {
                        Matcher dayMatcher = dayOfMonthPattern.matcher(body);
                        if (dayMatcher.find()) {
                            String month = StringsKt.padStart(dayMatcher.group(1), 2, '0');
                            shortDate = month + "-" + StringsKt.padStart(dayMatcher.group(2), 2, '0');
                        } else {
                            shortDate = null;
                        }
                    }
                }
            }
        }
        return shortDate;
    }

    // Scores how complete the parsed bill is, from 0 to 1.
    public static float computeConfidence(String cardTail, Double amount, String dueDate, String bankName, Integer billDay,
                                          String body, boolean hasBankTag, boolean isLoan) {
        // Starts true and is cleared below for a null bank or for the placeholder name that
        // parseBillMessage shows when no bank was found, so that placeholder never counts as a
        // known bank.
        boolean knownBank = true;
        // A zero or negative amount does not count as present.
        boolean hasAmount = amount != null && amount > 0.0;
        // && binds tighter than ||, so a known billDay alone sets hasDate even when dueDate is
        // null or passes StringsKt.isBlank.
        boolean hasDate = dueDate != null && !StringsKt.isBlank(dueDate) || billDay != null;
        boolean hasTail = cardTail != null && !StringsKt.isBlank(cardTail);
        if (bankName == null || Intrinsics.areEqual(bankName, "\u672a\u77e5\u94f6\u884c")) {
            knownBank = false;
        }

        float score;
        // Fixed tiers are tested in order and the first that holds sets the score: most give 1.0,
        // a loan with one fixed word but no date gives 0.95, and a known bank with only generic
        // Chinese bill words gives 0.88.
        if (hasBankTag && hasAmount && hasDate) {
            score = 1.0F;
        } else if (hasBankTag && hasAmount && (hasTail || hasDate)) {
            score = 1.0F;
        } else if (isLoan && hasAmount && StringsKt.contains(body, "\u8d37\u6b3e\u5355", false)) {
            score = 1.0F;
        } else if (isLoan && hasAmount && StringsKt.contains(body, "\u91d1\u6761", false) && StringsKt.contains(body, "\u81ea\u52a8\u8fd8\u6b3e", false)) {
            score = 1.0F;
        } else if (isLoan && hasAmount && StringsKt.contains(body, "\u81ea\u52a8\u8fd8\u6b3e", false) && StringsKt.contains(body, "\u5931\u8d25", false)) {
            score = 1.0F;
        } else if (isLoan && hasAmount && StringsKt.contains(body, "\u5f85\u8fd8", false) && hasDate) {
            score = 1.0F;
        } else if (isLoan && hasAmount && StringsKt.contains(body, "\u5f85\u8fd8", false)) {
            score = 0.95F;
        } else if (knownBank && hasAmount && hasDate && (hasTail || hasBankTag)) {
            score = 1.0F;
        } else if (knownBank && hasAmount && StringsKt.contains(body, "\u5e94\u8fd8\u6b3e\u989d", false)) {
            score = 1.0F;
        } else if (knownBank && hasAmount && StringsKt.contains(body, "\u6263\u6b3e", false) && hasDate) {
            score = 1.0F;
        } else if (knownBank && hasAmount && StringsKt.contains(body, "\u9884\u7ea6\u8fd8\u6b3e", false)) {
            score = 1.0F;
        } else if (knownBank && hasAmount && (StringsKt.contains(body, "\u8d26\u5355", false) || StringsKt.contains(body, "\u8fd8\u6b3e", false) || StringsKt.contains(body, "\u5e94\u8fd8", false))) {
            score = 0.88F;
        } else {
            // Additive fallback when no tier applies. Example: tail, positive amount and due date
            // with no bank and no tag give 0.2 + 0.25 + 0.3 = 0.75; a billDay alone gives 0.3
            // through hasDate plus 0.1 = 0.4, because billDay counts twice.
            score = 0.0F;
            if (hasTail) {
                score = 0.2F;
            }

            if (hasAmount) {
                score += 0.25F;
            }

            if (hasDate) {
                score += 0.3F;
            }

            if (billDay != null) {
                score += 0.1F;
            }

            if (knownBank) {
                score += 0.15F;
            }

            if (hasBankTag) {
                score += 0.1F;
            }

            // All six signals together sum to 1.1, which is capped to 1.0.
            return score > 1.0F ? 1.0F : score;
        }

        return score;
    }

    /**
     * Deletes +86 and then any other plus signs, then trims, so +86 95588 becomes 95588; returns
     * the bank of the first bankPhones entry whose number equals the result or is a suffix of it,
     * so a longer number ending in a listed code also matches. An empty result matches nothing.
     */
    public static String bankFromAddress(String address) {
        String normalized = StringsKt.trim(StringsKt.replace(StringsKt.replace(address, "+86", "", false), "+", "", false)).toString();
        for (Map.Entry entry : (List<Map.Entry>) bankPhones) {
            String number = (String) entry.getKey();
            String bankName = (String) entry.getValue();
            if (Intrinsics.areEqual(normalized, number) || StringsKt.endsWith(normalized, number, false)) {
                return bankName;
            }
        }
        return null;
    }

    /**
     * True when any bracket tag resolves through matchBankKeyword, which excludes loan-app tags
     * and one fixed Chinese tag.
     */
    public static boolean hasBankNameTag(String body) {
        for (String tag : (List<String>) extractBracketTags(body)) {
            if (matchBankKeyword(tag) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * A bank tag plus a bill word is enough. Otherwise the body must name a bank through
     * matchBankName, contain a bill word, and contain at least one of five fixed Chinese words; &&
     * binds tighter than ||, so the condition below returns false when either of the last two
     * requirements fails.
     */
    public static boolean isCreditCardBill(String body) {
        if (hasBankNameTag(body) && hasBillWord(body)) {
            return true;
        }
        if (matchBankName(body) == null) {
            return false;
        }
        if (!hasBillWord(body) || !StringsKt.contains(body, "\u6263\u6b3e", false) && !StringsKt.contains(body, "\u5e94\u8fd8", false)
                && !StringsKt.contains(body, "\u5f85\u8fd8", false) && !StringsKt.contains(body, "\u8d26\u5355", false)
                && !StringsKt.contains(body, "\u8fd8\u6b3e", false)) {
            return false;
        }
        return true;
    }

    /**
     * Substring keywords are checked first, ignoring case, then exact membership of any bracket
     * tag in consumerLoanApps; either one makes the message a loan candidate.
     */
    public static boolean isLoanSms(String body) {
        for (String keyword : (List<String>) loanKeywords) {
            if (StringsKt.contains(body, keyword, true)) {
                return true;
            }
        }
        for (String tag : (List<String>) extractBracketTags(body)) {
            if (consumerLoanApps.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to isStatementNotice, so an English statement with a due or total mention counts
     * as a card message even without card wording.
     */
    public static boolean hasCreditCardKeyword(String body) {
        for (String keyword : (List<String>) creditCardKeywords) {
            if (StringsKt.contains(body, keyword, true)) {
                return true;
            }
        }
        return isStatementNotice(body);
    }

    /**
     * Statement notices skip the English purchase-alert checks entirely. For other messages, an
     * alert phrase, the transaction at word pair, a merchant capture or a foreign-use phrase marks
     * noise; after that the ignore list and three Chinese-phrase checks decide.
     */
    public static boolean isNoiseMessage(String body) {
        if (!isStatementNotice(body)) {
            String lower = body.toLowerCase(Locale.ROOT);
            // These tests run on the lowercased body with ignoreCase false, which acts as a
            // case-insensitive search for ASCII text.
            if (StringsKt.contains(lower, "was charged to", false)
                    || StringsKt.contains(lower, "authorized a", false) && StringsKt.contains(lower, "purchase", false)
                    || StringsKt.contains(lower, "reply yes", false) && StringsKt.contains(lower, "fraud", false)
                    || StringsKt.contains(lower, "if unauthorized", false) || StringsKt.contains(lower, "if not you", false)
                    || StringsKt.contains(lower, "gbp transaction", false)) {
                return true;
            }

            // Compiled on each call; the word boundaries mean transactions at does not match.
            Pattern transactionAtPattern = Pattern.compile("\\btransaction at\\b",
                    Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            if (transactionAtPattern.matcher(body).find()) {
                return true;
            }

            // A purchase notice names a merchant; such messages are not bills.
            Matcher merchantMatcher = merchantPattern.matcher(body);
            // Only the first merchantPattern match is used; its groups are tried in order and the
            // first candidate of at least two characters, after trimming spaces and trailing dots,
            // counts. Example: purchase at AB on 5/1 yields AB and marks noise.
            String merchant = null;
            if (merchantMatcher.find()) {
                int groupCount = merchantMatcher.groupCount();
                for (int group = 1; group <= groupCount; group++) {
                    String raw = merchantMatcher.group(group);
                    String candidate;
                    if (raw != null) {
                        candidate = StringsKt.trim(StringsKt.trimEnd(StringsKt.trim(raw).toString(), '.')).toString();
                    } else {
                        candidate = null;
                    }
                    if (candidate != null && !StringsKt.isBlank(candidate) && candidate.length() >= 2) {
                        merchant = candidate;
                        break;
                    }
                }
            }
            if (merchant != null) {
                return true;
            }

            // Unlike the checks above this pattern is case-sensitive and needs three uppercase
            // letters after used in, e.g. used in ABC.
            Pattern usedInPattern = Pattern.compile("used in\\s+[A-Z]{3}\\b");
            if (usedInPattern.matcher(body).find() || StringsKt.contains(lower, "card xx", false) && StringsKt.contains(lower, "used in", false)
                    || StringsKt.contains(lower, "we've detected a transaction", false)) {
                return true;
            }
        }

        // Statement notices never count as ignored here. Only the first listed phrase found
        // decides: a repayment notice is kept, and otherwise the message is noise unless it has
        // both a card keyword and a fixed Chinese amount label.
        for (String keyword : (List<String>) ignoreKeywords) {
            if (StringsKt.contains(body, keyword, true) && !isStatementNotice(body)) {
                if (isRepaymentNotice(body)) {
                    return false;
                }
                return !hasCreditCardKeyword(body) || !StringsKt.contains(body, "\u5e94\u8fd8\u6b3e\u989d", false);
            }
        }

        // Three final Chinese-phrase checks: one phrase marks noise unless the message is a
        // repayment notice, a phrase pair marks noise unless a bill word is present, and another
        // pair marks noise unless either of two other words appears or the message is a repayment
        // notice.
        if (StringsKt.contains(body, "\u5148\u4eab\u540e\u4ed8", false) && !isRepaymentNotice(body)) {
            return true;
        }
        if (StringsKt.contains(body, "\u5feb\u6377\u652f\u4ed8", false) && StringsKt.contains(body, "\u5f00\u901a", false)
                && !StringsKt.contains(body, "\u8d26\u5355", false)) {
            return true;
        }
        return StringsKt.contains(body, "\u4f59\u989d\u5145\u8db3", false) && StringsKt.contains(body, "\u81ea\u52a8\u6263\u6b3e", false)
                && !StringsKt.contains(body, "\u5931\u8d25", false) && !StringsKt.contains(body, "\u903e\u671f", false)
                && !isRepaymentNotice(body);
    }

    /**
     * Needs both a statement-style word and an amount-style word in the lowercased body; due is a
     * plain substring, so longer words containing it also count.
     */
    public static boolean isStatementNotice(String body) {
        String lower = body.toLowerCase(Locale.ROOT);
        boolean mentionsStatement;
        if (!StringsKt.contains(lower, "statement", false) && !StringsKt.contains(lower, "bill is ready", false) && !StringsKt.contains(lower, "monthly statement", false)) {
            mentionsStatement = false;
        } else {
            mentionsStatement = true;
        }

        boolean mentionsAmount;
        if (!StringsKt.contains(lower, "due", false) && !StringsKt.contains(lower, "total:", false) && !StringsKt.contains(lower, "balance:", false) && !StringsKt.contains(lower, "min pay", false)) {
            mentionsAmount = false;
        } else {
            mentionsAmount = true;
        }

        return mentionsStatement && mentionsAmount;
    }

    /**
     * Returns at the first deciding check: noise rejects; loan messages are accepted when they are
     * repayment notices or lack one fixed Chinese phrase; card keywords, isCreditCardBill, or a
     * bank tag with a bill word accept. The sender address is consulted only in the final
     * fallback, which pairs a bill or billing word with a bank found from the sender number or the
     * body.
     */
    public static boolean isBillSms(String body, String address) {
        if (isNoiseMessage(body)) {
            return false;
        } else if (isLoanSms(body) && isRepaymentNotice(body)) {
            return true;
        } else if (isLoanSms(body) && !StringsKt.contains(body, "\u5148\u4eab\u540e\u4ed8", false)) {
            return true;
        } else if (hasCreditCardKeyword(body)) {
            return true;
        } else if (isCreditCardBill(body)) {
            return true;
        } else if (hasBankNameTag(body) && hasBillWord(body)) {
            return true;
        } else {
            return (hasBillWord(body) || hasBillingKeyword(body)) && (bankFromAddress(address) != null || matchBankName(body) != null);
        }
    }

    /**
     * Four alternatives joined by ||: one fixed word alone; a second word together with any of
     * three others; two words together plus a non-null extractMinPayment; or one word plus a
     * non-null extractMinPayment. Because extractMinPayment falls back to the statement balance,
     * any parsable balance satisfies the amount part.
     */
    public static boolean isRepaymentNotice(String body) {
        return StringsKt.contains(body, "\u8d37\u6b3e\u5355", false) || StringsKt.contains(body, "\u91d1\u6761", false) && (StringsKt.contains(body, "\u81ea\u52a8\u8fd8\u6b3e", false) || StringsKt.contains(body, "\u5f85\u8fd8", false) || StringsKt.contains(body, "\u903e\u671f", false)) || StringsKt.contains(body, "\u81ea\u52a8\u8fd8\u6b3e", false) && StringsKt.contains(body, "\u5931\u8d25", false) && extractMinPayment(body) != null || StringsKt.contains(body, "\u5f85\u8fd8", false) && extractMinPayment(body) != null;
    }

    /**
     * Decides whether the bankNameMap lookup is reached. It always is when the sender resolves to
     * one of the cardIssuerCodes names or the body contains Alert: in any case; otherwise the name
     * comes back unchanged when there is no English billing keyword, or when some bracket tag
     * contains an alias that has a non-ASCII character.
     */
    public static String normalizeBankName(String bankName, String body, String address) {
        boolean issuerSender = false;
        // bankFromAddress is evaluated again for each issuer name; the loop stops at the first
        // equal one.
        for (Object issuer : cardIssuerCodes.values()) {
            if (Intrinsics.areEqual(bankFromAddress(address), (String) issuer)) {
                issuerSender = true;
                break;
            }
        }

        if (!issuerSender && !StringsKt.contains(body, "Alert:", true)) {
            if (!hasBillingKeyword(body)) {
                return bankName;
            }
            // A tag written with a non-ASCII alias keeps the name as found.
            for (String tag : (List<String>) extractBracketTags(body)) {
                for (Pair entry : (List<Pair>) bankAliases) {
                    for (String alias : (List<String>) entry.getSecond()) {
                        if (StringsKt.contains(tag, alias, false)) {
                            for (int i = 0; i < alias.length(); i++) {
                                if (alias.charAt(i) > '\u007f') {
                                    return bankName;
                                }
                            }
                        }
                    }
                }
            }
        }

        String mapped = (String) bankNameMap.get(bankName);
        if (mapped != null) {
            return mapped;
        }
        return bankName;
    }

    public static Double parseAmount(String text) {
        Double amount = null;
        // Null or isBlank-true text, and any parse exception, all yield null. Double.parseDouble
        // accepts a trailing dot, so a captured "12." becomes 12.0.
        if (text != null && !StringsKt.isBlank(text)) {
            try {
                // Commas are removed before parsing, so 1,234.5 becomes 1234.5; any other stray
                // character makes parseDouble throw, which yields null.
                amount = Double.parseDouble(StringsKt.replace(text, ",", "", false));
            } catch (Exception e) {
                // unparseable amounts are treated as missing
            }
        }
        return amount;
    }

    /**
     * Returns null for noise, non-bills and messages where nothing usable was extracted, and
     * otherwise a ParsedBill typed credit_card or consumer_loan. The body is re-scanned by many
     * helpers, so each field comes from its own fallback chain rather than from one shared parse.
     */
    public static ParsedBill parseBillMessage(SmsMessage message) {
        String body = message.body;
        // isBillSms repeats this check; rejecting noise here returns before the heavier bill tests
        // run.
        if (isNoiseMessage(body)) {
            return null;
        }
        String address = message.address;
        if (!isBillSms(body, address)) {
            return null;
        }
        List<String> tags = extractBracketTags(body);
        Set loanApps = consumerLoanApps;

        // A message is a loan when isRepaymentNotice holds, or when the first bracket tag that is
        // a loan app or one fixed Chinese tag has a provider from detectLoanProvider and the body
        // lacks one fixed Chinese phrase; the loop stops at that first such tag either way.
        boolean loanMessage = isRepaymentNotice(body);
        if (!loanMessage) {
            for (String tag : tags) {
                if (!loanApps.contains(tag) && !Intrinsics.areEqual(tag, "\u4eac\u4e1c\u91d1\u878d")) {
                    continue;
                }
                if (detectLoanProvider(body) != null && !StringsKt.contains(body, "\u5148\u4eab\u540e\u4ed8", false)) {
                    loanMessage = true;
                }
                break;
            }
        }

        if (!loanMessage) {
            // Card path gate: rejects unless the body has card evidence (card keyword,
            // isCreditCardBill or a bank tag) and bill evidence (bill word, billing keyword or a
            // bank tag); a bank tag alone satisfies both halves.
            if (!hasCreditCardKeyword(body) && !isCreditCardBill(body) && !hasBankNameTag(body)
                    || !hasBillWord(body) && !hasBillingKeyword(body) && !hasBankNameTag(body)) {
                return null;
            }

            String bankName = resolveBankName(address, body);
            String lower = body.toLowerCase(Locale.ROOT);
            CompactStatement compact;
            // Compact English statements such as Total: $500 Min Pay: $25 Due 3/5 are read first;
            // each field found here wins over the general extraction below, field by field.
            if (StringsKt.contains(lower, "total:", false) || StringsKt.contains(lower, "balance:", false) || StringsKt.contains(lower, "min pay", false)
                    || StringsKt.contains(lower, "statement", false) && StringsKt.contains(lower, "due", false)) {
                String compactTail = extractCardLast4(body);
                Matcher totalMatcher = totalBalancePattern.matcher(body);
                Double compactTotal;
                if (totalMatcher.find()) {
                    compactTotal = parseAmount(totalMatcher.group(1));
                } else {
                    compactTotal = null;
                }
                Matcher minMatcher = minPaymentPattern.matcher(body);
                Double compactMin;
                if (minMatcher.find()) {
                    compactMin = parseAmount(minMatcher.group(1));
                } else {
                    compactMin = null;
                }
                String compactDue = extractDueDate(body);
                // A CompactStatement is kept only if at least one of its four fields was found;
                // otherwise compact stays null and every field falls through.
                if (compactTail != null || compactTotal != null || compactMin != null || compactDue != null) {
                    compact = new CompactStatement(compactTail, compactTotal, compactMin, compactDue);
                } else {
                    compact = null;
                }
            } else {
                compact = null;
            }

            String cardTail;
            // Tail order: compact tail, extractCardLast4, accountTailPattern, then the empty
            // string, which later counts as no tail.
            if (compact == null || (cardTail = compact.cardTail) == null) {
                cardTail = extractCardLast4(body);
                if (cardTail == null) {
                    Matcher accountMatcher = accountTailPattern.matcher(body);
                    if (!accountMatcher.find()) {
                        cardTail = null;
                    } else {
                        cardTail = accountMatcher.group(1);
                    }
                    if (cardTail == null) {
                        cardTail = "";
                    }
                }
            }

            Matcher remainingMatcher = remainingPaymentPattern.matcher(body);
            Double remaining = null;
            // Only the first match is read, and its first parsable group is taken.
            if (remainingMatcher.find()) {
                int groupCount = remainingMatcher.groupCount();
                for (int group = 1; group <= groupCount; group++) {
                    Double value = parseAmount(remainingMatcher.group(group));
                    if (value != null) {
                        remaining = value;
                        break;
                    }
                }
            }

            Double amount;
            // Amount priority: the remainingPaymentPattern figure, then the compact Total or
            // Balance, then extractStatementBalance; a body that matches remainingPaymentPattern
            // and also contains Total: $900 reports the remainingPaymentPattern figure.
            if (remaining == null) {
                Double compactAmount;
                if (compact != null) {
                    compactAmount = compact.billAmount;
                } else {
                    compactAmount = null;
                }
                amount = compactAmount == null ? extractStatementBalance(body) : compactAmount;
            } else {
                amount = remaining;
            }

            Double minPayment;
            // Minimum-payment priority: compact minimum, minPaymentPattern, transferAmountPattern,
            // then minPaymentAmountPattern; null when none parses.
            if (compact == null || (minPayment = compact.minPayment) == null) {
                Matcher minMatcher = minPaymentPattern.matcher(body);
                Double labelledMin;
                if (minMatcher.find()) {
                    labelledMin = parseAmount(minMatcher.group(1));
                } else {
                    labelledMin = null;
                }
                if (labelledMin != null) {
                    minPayment = labelledMin;
                } else {
                    String transferText = firstGroup(transferAmountPattern, body);
                    Double transferAmount = transferText == null ? null : parseAmount(transferText);
                    if (transferAmount != null) {
                        minPayment = transferAmount;
                    } else {
                        String minText = firstGroup(minPaymentAmountPattern, body);
                        minPayment = minText == null ? null : parseAmount(minText);
                    }
                }
            }

            String dueDate;
            // The compact due date came from extractDueDate, so the fuller extractFullDueDate
            // chain runs only when that found nothing or no compact statement exists.
            if (compact == null || (dueDate = compact.repaymentDate) == null) {
                dueDate = extractFullDueDate(body);
            }

            String billDayText = firstGroup(billDatePattern, body);
            Integer billDay;
            // The fixed-due-day pattern is tried when no statement day is found or when StringsKt.toIntOrNull
            // returns null for it. Neither result is range-checked against 1..31.
            if (billDayText == null || (billDay = StringsKt.toIntOrNull(billDayText)) == null) {
                String fixedDayText = firstGroup(fixedDueDayPattern, body);
                if (fixedDayText != null) {
                    billDay = StringsKt.toIntOrNull(fixedDayText);
                } else {
                    billDay = null;
                }
            }

            Matcher periodMatcher = periodPattern.matcher(body);
            Pair period;
            // Both texts must be non-empty after trimming, and they keep the captured form rather
            // than being turned into MM-DD.
            if (periodMatcher.find()) {
                String startText = periodMatcher.group(1);
                String periodStartValue = startText != null ? StringsKt.trim(startText).toString() : null;
                if (periodStartValue == null) {
                    periodStartValue = "";
                }
                String endText = periodMatcher.group(2);
                String trimmedEnd = endText != null ? StringsKt.trim(endText).toString() : null;
                String periodEndValue = "";
                if (trimmedEnd != null) {
                    periodEndValue = trimmedEnd;
                }
                if (periodStartValue.length() != 0 && periodEndValue.length() != 0) {
                    period = new Pair(periodStartValue, periodEndValue);
                } else {
                    period = null;
                }
            } else {
                period = null;
            }

            // Same test as hasBankNameTag; the result goes to computeConfidence as hasBankTag.
            boolean hasBankTag = false;
            for (String tag : (List<String>) extractBracketTags(body)) {
                if (matchBankKeyword(tag) != null) {
                    hasBankTag = true;
                    break;
                }
            }

            // With no tail, amount, due date or statement day the message is dropped, even though
            // it passed every bill test above.
            if (cardTail.length() == 0 && amount == null && dueDate == null && billDay == null) {
                return null;
            }
            // An empty tail is passed as null so computeConfidence does not count it as a tail.
            float confidence = computeConfidence(cardTail.length() == 0 ? null : cardTail, amount, dueDate, bankName,
                    billDay, body, hasBankTag, false);
            // Unknown banks are shown with a fixed Chinese placeholder, the same string
            // computeConfidence treats as an unknown bank.
            String displayBank = bankName == null ? "\u672a\u77e5\u94f6\u884c" : bankName;
            String periodStart = period != null ? (String) period.getFirst() : null;
            String periodEnd = period != null ? (String) period.getSecond() : null;
            String availableText = firstGroup(availableCreditPattern, body);
            Double availableCredit = availableText == null ? null : parseAmount(availableText);
            String totalText = firstGroup(totalCreditPattern, body);
            Double totalCredit = totalText == null ? null : parseAmount(totalText);
            long date = message.date;
            String sender = message.address;
            boolean fromRemaining = remaining != null;
            String currency = CurrencyUtils.detectCurrency(body);
            // Card bills pass null in the slot that the loan call fills with matchBankName, and
            // pass fromRemaining where the loan call passes its settled flag.
            return new ParsedBill(displayBank, cardTail, amount, minPayment, dueDate, billDay, periodStart, periodEnd,
                    availableCredit, totalCredit, date, sender, body, fromRemaining, "credit_card", null, currency,
                    confidence, 32768);
        }

        // Loan path: without a provider from detectLoanProvider the method returns null.
        String provider = detectLoanProvider(body);
        if (provider != null) {
            // Loan reference digits may be four to six long; extractCardLast4 and then the empty
            // string are the fallbacks.
            Matcher loanMatcher = loanTailPattern.matcher(body);
            String loanTail;
            if (!loanMatcher.find()) {
                loanTail = null;
            } else {
                loanTail = loanMatcher.group(1);
            }
            if (loanTail == null) {
                loanTail = extractCardLast4(body);
                if (loanTail == null) {
                    loanTail = "";
                }
            }

            // The amount is the first autoRepayPattern figure or, failing that, the statement
            // balance; the loan bill carries no separate minimum payment.
            Double amount = extractMinPayment(body);
            String dueDate = extractFullDueDate(body);
            String bankName = matchBankName(body);
            // The number captured by billMonthPattern goes into the statement-day slot and into
            // the billDay argument of computeConfidence, where it sets hasDate and adds the 0.1
            // bonus.
            String billMonthText = firstGroup(billMonthPattern, body);
            Integer billMonth;
            if (billMonthText != null) {
                billMonth = StringsKt.toIntOrNull(billMonthText);
            } else {
                billMonth = null;
            }

            // A tag counts when it is a consumerLoanApps member, or the fixed Chinese tag while
            // the body contains one specific word; the result is passed to computeConfidence as
            // hasBankTag.
            boolean knownLoanTag = false;
            for (String tag : (List<String>) extractBracketTags(body)) {
                if (loanApps.contains(tag)
                        || Intrinsics.areEqual(tag, "\u4eac\u4e1c\u91d1\u878d") && StringsKt.contains(body, "\u91d1\u6761", false)) {
                    knownLoanTag = true;
                    break;
                }
            }

            boolean repaymentNotice = isRepaymentNotice(body);
            // At least one of amount, reference digits or due date is required; otherwise the
            // method falls through to null.
            if (amount != null || loanTail.length() != 0 || dueDate != null) {
                // A repayment notice with an amount scores 1.0 directly; otherwise
                // computeConfidence runs with isLoan true and the provider as bank name, so
                // knownBank is true.
                float confidence = repaymentNotice && amount != null ? 1.0F
                        : computeConfidence(loanTail.length() == 0 ? null : loanTail, amount, dueDate, provider,
                        billMonth, body, knownLoanTag, true);
                long date = message.date;
                String sender = message.address;
                // Set when either of two fixed Chinese phrases appears; it fills the ParsedBill
                // slot that holds fromRemaining for card bills.
                boolean settled = StringsKt.contains(body, "\u5df2\u8fd8\u6e05", false)
                        || StringsKt.contains(body, "\u5df2\u8fd8\u8bf7\u5ffd\u7565", false);
                String currency = CurrencyUtils.detectCurrency(body);
                return new ParsedBill(provider, loanTail, amount, null, dueDate, billMonth, null, null, null, null,
                        date, sender, body, settled, "consumer_loan", bankName, currency, confidence, 192);
            }
        }
        return null;
    }

    /**
     * Maps one bracket tag to a canonical bank name. Loan-app tags and one fixed Chinese tag give
     * null; then an exact comparison ignoring case runs against every alias, and only then a
     * substring pass over aliases of three or more characters, each list sorted with
     * ParserComparators(8). A tag equal to a two-letter alias can match only in the exact pass.
     */
    public static String matchBankKeyword(String tag) {
        if (consumerLoanApps.contains(tag)) {
            return null;
        }
        if (Intrinsics.areEqual(tag, "\u77ed\u4fe1\u8d26\u5355")) {
            return null;
        }
        for (Pair entry : (List<Pair>) bankAliases) {
            String bankName = (String) entry.getFirst();
            for (String alias : (List<String>) entry.getSecond()) {
                // The first pass tries StringsKt.equals against every alias before the looser second pass.
                // Within a pass, bankAliases' order decides between banks.
                if (StringsKt.equals(tag, alias, true)) {
                    return bankName;
                }
            }
        }
        for (Pair entry : (List<Pair>) bankAliases) {
            String bankName = (String) entry.getFirst();
            for (String alias : (List<String>) CollectionsKt.sortedWith((List) entry.getSecond(), new ParserComparators(8))) {
                // A tag that contains an alias, e.g. the alias followed by a region word, maps to
                // that alias's bank; the first bank in list order with such an alias wins.
                if (alias.length() >= 3 && StringsKt.contains(tag, alias, true)) {
                    return bankName;
                }
            }
        }
        return null;
    }

    /**
     * Priority is the first bracket tag that names a bank, then a bank named in the body, then the
     * sender number; each hit goes through normalizeBankName with the same body and address, and
     * null comes back only when all three fail.
     */
    public static String resolveBankName(String address, String body) {
        for (String tag : (List<String>) extractBracketTags(body)) {
            String bankName = matchBankKeyword(tag);
            if (bankName != null) {
                return normalizeBankName(bankName, body, address);
            }
        }
        String fromBody = matchBankName(body);
        if (fromBody != null) {
            return normalizeBankName(fromBody, body, address);
        }
        String fromAddress = bankFromAddress(address);
        if (fromAddress != null) {
            return normalizeBankName(fromAddress, body, address);
        }
        return null;
    }

    /**
     * Tags are examined first, in body order, and the first recognized tag decides; otherwise body
     * keywords are checked in the listed order, ignoring case, and the first one present gives the
     * provider. Null when nothing matches.
     */
    public static String detectLoanProvider(String body) {
        for (String tag : (List<String>) extractBracketTags(body)) {
            // The fixed Chinese tag is resolved by body words: one word selects one provider,
            // otherwise a second word keeps the default, and when neither appears the result is a
            // third provider, or null if one fixed phrase is present.
            if (Intrinsics.areEqual(tag, "\u4eac\u4e1c\u91d1\u878d")) {
                String provider = "\u4eac\u4e1c\u767d\u6761";
                if (StringsKt.contains(body, "\u91d1\u6761", false)) {
                    provider = "\u4eac\u4e1c\u91d1\u6761";
                } else if (!StringsKt.contains(body, "\u767d\u6761", false)) {
                    provider = StringsKt.contains(body, "\u5148\u4eab\u540e\u4ed8", false) ? null : "\u4eac\u4e1c\u91d1\u878d";
                }
                return provider;
            }
            // Exact set members return the tag itself; the three substring checks that follow
            // catch tags that merely contain one of three app names.
            if (consumerLoanApps.contains(tag)) {
                return tag;
            }
            if (StringsKt.contains(tag, "\u6296\u97f3\u6708\u4ed8", false)) {
                return "\u6296\u97f3\u6708\u4ed8";
            }
            if (StringsKt.contains(tag, "\u82b1\u5457", false)) {
                return "\u82b1\u5457";
            }
            if (StringsKt.contains(tag, "\u501f\u5457", false)) {
                return "\u501f\u5457";
            }
        }

        // Body keywords paired with the provider they identify, checked in order.
        String tagProvider = StringsKt.contains(body, "\u91d1\u6761", false) ? "\u4eac\u4e1c\u91d1\u6761" : "\u4eac\u4e1c\u91d1\u878d";
        // Holds the same choice as the variable above, picked by whether one fixed word appears in
        // the body.
        String nameProvider = StringsKt.contains(body, "\u91d1\u6761", false) ? "\u4eac\u4e1c\u91d1\u6761" : "\u4eac\u4e1c\u91d1\u878d";
        // When several keywords appear, list order decides, not position in the body; each
        // bracketed form contains its bare form and maps to the same provider, and some keywords
        // map to a provider string different from the keyword itself.
        List providerKeywords = CollectionsKt.listOf(new Pair[]{
                new Pair("\u3010\u6296\u97f3\u6708\u4ed8\u3011", "\u6296\u97f3\u6708\u4ed8"),
                new Pair("\u6296\u97f3\u6708\u4ed8", "\u6296\u97f3\u6708\u4ed8"),
                new Pair("\u3010\u4eac\u4e1c\u91d1\u878d\u3011", tagProvider),
                new Pair("\u4eac\u4e1c\u91d1\u878d", nameProvider),
                new Pair("\u91d1\u6761", "\u4eac\u4e1c\u91d1\u6761"),
                new Pair("\u3010\u82b1\u5457\u3011", "\u82b1\u5457"),
                new Pair("\u82b1\u5457", "\u82b1\u5457"),
                new Pair("\u3010\u501f\u5457\u3011", "\u501f\u5457"),
                new Pair("\u501f\u5457", "\u501f\u5457"),
                new Pair("\u7f8e\u56e2\u6708\u4ed8", "\u7f8e\u56e2\u6708\u4ed8"),
                new Pair("\u4eac\u4e1c\u767d\u6761", "\u4eac\u4e1c\u767d\u6761"),
                new Pair("\u767d\u6761", "\u4eac\u4e1c\u767d\u6761"),
                new Pair("\u5fae\u7c92\u8d37", "\u5fae\u7c92\u8d37"),
                new Pair("\u5206\u671f\u4e50", "\u5206\u671f\u4e50"),
                new Pair("\u6709\u94b1\u82b1", "\u6709\u94b1\u82b1"),
                new Pair("\u653e\u5fc3\u501f", "\u6296\u97f3\u653e\u5fc3\u501f"),
                new Pair("360\u501f\u6761", "360\u501f\u6761")
        });
        for (Pair pair : (List<Pair>) providerKeywords) {
            String keyword = (String) pair.getFirst();
            String provider = (String) pair.getSecond();
            // Returns on the first listed keyword present, even if another listed keyword occurs
            // earlier in the body.
            if (StringsKt.contains(body, keyword, true)) {
                return provider;
            }
        }
        return null;
    }
}
