package app.sms.bill;

/**
 * One SMS: its id, the time it was received (ms), its sender address and its text.
 */
public final class SmsMessage {
    public final long id;
    public final long date;
    public final String address;
    public final String body;

    public SmsMessage(long id, long date, String address, String body) {
        this.id = id;
        this.date = date;
        this.address = address;
        this.body = body;
    }
}
