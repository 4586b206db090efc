package parsing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.finance.CurrencyUtils;
import app.sms.bill.BillSmsParser;
import app.sms.bill.ParsedBill;
import app.sms.bill.SmsLearnedTemplate;
import app.sms.bill.SmsMessage;

/**
 * SMS-feature helpers. Templates: a template's patterns are regular expressions whose group 1
 * holds the value (card tail, amount, minimum payment, repayment date). VIP: the purchase
 * preferences, where BillingManager records a verified purchase ("purchase_verified").
 */
public final class SmsUtils {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private SmsUtils() {
    }

    /**
     * The bill a template reads from the message, with the plain parse (may be null) filling the
     * fields the template lacks. Null when the template finds nothing, or names only a bank and
     * there is no parsed bill to correct.
     */
    public static ParsedBill mergeLearnedTemplate(SmsMessage message, SmsLearnedTemplate template, ParsedBill parsed) {
        String body = message.body;
        String cardTail = group(template.cardTailPattern, body);
        Double billAmount = BillSmsParser.parseAmount(group(template.billAmountPattern, body));
        Double minPayment = BillSmsParser.parseAmount(group(template.minPaymentPattern, body));
        String repaymentDate = toMonthDay(group(template.repaymentDatePattern, body));
        boolean found = cardTail != null || billAmount != null || minPayment != null || repaymentDate != null;
        if (!found && (template.bankName == null || parsed == null)) {
            return null;
        }
        if (!found && parsed.billAmount == null && parsed.repaymentDate == null) {
            return null;
        }
        if (cardTail == null && parsed != null) {
            cardTail = parsed.cardTail;
        }
        if (billAmount == null && parsed != null) {
            billAmount = parsed.billAmount;
        }
        if (minPayment == null && parsed != null) {
            minPayment = parsed.minPayment;
        }
        if (repaymentDate == null && parsed != null) {
            repaymentDate = parsed.repaymentDate;
        }
        String bankName = template.bankName;
        if (bankName == null && parsed != null) {
            bankName = parsed.bankName;
        }
        if (bankName == null) {
            bankName = BillSmsParser.resolveBankName(message.address, body);
        }
        if (bankName == null) {
            bankName = "\u672a\u77e5\u94f6\u884c";
        }
        Integer billDay = parsed != null ? parsed.billDay : null;
        String category = parsed != null ? parsed.billCategory : "credit_card";
        // A template match counts like a bank tag in the parser's scoring.
        float confidence = BillSmsParser.computeConfidence(cardTail, billAmount, repaymentDate, bankName, billDay, body,
                true, "consumer_loan".equals(category));
        if (parsed != null && parsed.confidence > confidence) {
            confidence = parsed.confidence;
        }
        return new ParsedBill(bankName, cardTail == null ? "" : cardTail, billAmount, minPayment, repaymentDate, billDay,
                parsed != null ? parsed.billCycleStart : null, parsed != null ? parsed.billCycleEnd : null,
                parsed != null ? parsed.availableCredit : null, parsed != null ? parsed.totalCredit : null,
                message.date, message.address, body, parsed != null && parsed.isFullRepayment, category,
                parsed != null ? parsed.linkedBankName : null,
                parsed != null ? parsed.currency : CurrencyUtils.detectCurrency(body), confidence);
    }

    private static String group(String pattern, String body) {
        if (pattern == null || pattern.trim().isEmpty()) {
            return null;
        }
        try {
            Matcher matcher = Pattern.compile(pattern).matcher(body);
            if (matcher.find() && matcher.groupCount() >= 1 && matcher.group(1) != null) {
                String value = matcher.group(1).trim();
                return value.isEmpty() ? null : value;
            }
        } catch (RuntimeException e) {
            // a broken stored pattern finds nothing
        }
        return null;
    }

    // "3月15日", "03-15", "2025/03/15" → "03-15"; text with fewer than two numbers gives null.
    private static String toMonthDay(String text) {
        if (text == null) {
            return null;
        }
        List<Integer> numbers = new ArrayList<>();
        Matcher matcher = NUMBER.matcher(text);
        while (matcher.find()) {
            numbers.add(Integer.valueOf(matcher.group()));
        }
        if (numbers.size() < 2) {
            return null;
        }
        int month = numbers.get(numbers.size() - 2);
        int day = numbers.get(numbers.size() - 1);
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return null;
        }
        return String.format("%02d-%02d", month, day);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("galnobex_vip", 0);
    }

    /** A verified VIP purchase is recorded: no ads for this user. */
    public static boolean blocksAds(Activity activity) {
        return getPreferences(activity).getBoolean("purchase_verified", false);
    }

    /** A VIP purchase is recorded on this phone (BillingManager.setVerified). */
    public static boolean hasVipAccess(Context context) {
        return getPreferences(context).getBoolean("purchase_verified", false);
    }

    // Up to count characters right before index, stopping at a digit or line break.
    private static String prefixBefore(String body, int index, int count) {
        int start = index;
        while (start > 0 && index - start < count && !Character.isDigit(body.charAt(start - 1))
                && body.charAt(start - 1) != '\n') {
            start--;
        }
        return body.substring(start, index);
    }

    /** A pattern whose group 1 reads the card tail where it stands in body; null when it isn't there. */
    public static String formatCardTail(String body, String cardTail) {
        int index = body.indexOf(cardTail);
        String prefix = index < 0 ? "" : prefixBefore(body, index, 3);
        if (prefix.trim().isEmpty()) {
            return null;
        }
        String shape = cardTail.matches("\\d+") ? "\\d{" + cardTail.length() + "}" : "\\S{" + cardTail.length() + "}";
        return Pattern.quote(prefix) + "(" + shape + ")";
    }

    /** A pattern whose group 1 reads the amount where it stands in body ("1,234.50", "1234.5", "1234"). */
    public static String formatAmount(String body, double amount) {
        String[] forms = {String.format(java.util.Locale.ROOT, "%,.2f", amount), String.format(java.util.Locale.ROOT, "%.2f", amount),
                String.format(java.util.Locale.ROOT, "%.1f", amount), String.format(java.util.Locale.ROOT, "%,d", (long) amount),
                String.valueOf((long) amount)};
        for (String form : forms) {
            if ((form.contains(".") || amount == (long) amount) && body.contains(form)) {
                int index = body.indexOf(form);
                while (index > 0 && "¥￥$ ".indexOf(body.charAt(index - 1)) >= 0) {
                    index--;
                }
                String prefix = prefixBefore(body, index, 3);
                if (!prefix.trim().isEmpty()) {
                    return Pattern.quote(prefix) + "[¥￥$\\s]*([\\d,]+(?:\\.\\d{1,2})?)";
                }
            }
        }
        return null;
    }

    private static final Pattern DATE_TOKEN = Pattern.compile("(?:\\d{4}[年/\\-.])?\\d{1,2}[月/\\-.]\\d{1,2}日?");

    /** The date text in body that reads as repaymentDate ("MM-DD"), e.g. "03月20日"; null when none does. */
    public static String extractDateToken(String body, String repaymentDate) {
        Matcher matcher = DATE_TOKEN.matcher(body);
        while (matcher.find()) {
            if (repaymentDate.equals(toMonthDay(matcher.group()))) {
                return matcher.group();
            }
        }
        return null;
    }

    /** A pattern whose group 1 reads a date shaped like token where it stands in body. */
    public static String toDatePattern(String body, String token) {
        int index = body.indexOf(token);
        String prefix = index < 0 ? "" : prefixBefore(body, index, 2);
        if (prefix.trim().isEmpty()) {
            return null;
        }
        StringBuilder shape = new StringBuilder();
        Matcher matcher = NUMBER.matcher(token);
        int last = 0;
        while (matcher.find()) {
            if (matcher.start() > last) {
                shape.append(Pattern.quote(token.substring(last, matcher.start())));
            }
            shape.append(matcher.group().length() == 4 ? "\\d{4}" : "\\d{1,2}");
            last = matcher.end();
        }
        if (last < token.length()) {
            shape.append(Pattern.quote(token.substring(last)));
        }
        return Pattern.quote(prefix) + "(" + shape + ")";
    }

    /** The same for every message of one shape: the body with its numbers blanked, hashed. */
    public static String buildFingerprint(String body) {
        return "fp_" + Integer.toHexString(NUMBER.matcher(body).replaceAll("#").hashCode());
    }
}
