package sms;

import java.util.List;

import app.sms.bill.ParsedBill;
import app.sms.bill.ParsedRecord;

/** A scan kept in prefs (galnobex_sms_parse_session/session) so reopening the screen restores it. */
public final class ParseSession {
    public final String statusMessage;
    public final List<ParsedBill> bills;
    public final List<ParsedRecord> unmatched;

    public ParseSession(String statusMessage, List<ParsedBill> bills, List<ParsedRecord> unmatched) {
        this.statusMessage = statusMessage;
        this.bills = bills;
        this.unmatched = unmatched;
    }
}
