package app.sms.bill;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The repayment day of the month, read from a due-date text or from the SMS body. */
public final class DueDayText {
    private static final Pattern NUMBER = Pattern.compile("\\d+");
    // "15日", "15号", "03-15", "3/15", "3月15日"
    private static final Pattern DAY_TEXT = Pattern.compile("\\d{1,2}\\s*[月/\\-.]\\s*\\d{1,2}\\s*[日号]?|\\d{1,2}\\s*[日号]");

    private DueDayText() {
    }

    /** The day of month (the last number) of "03-15", "15日" or "15"; null when there is none in 1..31. */
    public static Integer parseDay(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = NUMBER.matcher(text);
        String last = null;
        while (matcher.find()) {
            last = matcher.group();
        }
        if (last == null || last.length() > 2) {
            return null;
        }
        int day = Integer.parseInt(last);
        return day >= 1 && day <= 31 ? Integer.valueOf(day) : null;
    }

    /** The first day text that follows hint in body (within 40 characters); null without hint in body. */
    public static String findNear(String hint, String body) {
        int start = body.indexOf(hint);
        if (hint.isEmpty() || start < 0) {
            return null;
        }
        int from = start + hint.length();
        Matcher matcher = DAY_TEXT.matcher(body.substring(from, Math.min(body.length(), from + 40)));
        return matcher.find() ? matcher.group() : null;
    }

    /** createTask's due-day steps without the bank default: the bill's date, then the body. */
    public static Integer findDueDay(ParsedBill bill, String body) {
        Integer day = parseDay(bill != null ? bill.repaymentDate : null);
        if (day == null) {
            day = parseDay(BillSmsParser.extractDueDate(body));
        }
        if (day == null) {
            String bank = BillSmsParser.matchBankName(body);
            day = bank != null ? parseDay(findNear(bank, body)) : null;
        }
        return day;
    }
}
