package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.sms.bill.ParsedBill;
import app.sms.bill.ParsedRecord;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

/**
 * 按短信正文匹配的谓词: mode 1、2 比较 ParsedBill 的 smsBody, 其余比较 ParsedRecord 的 body.
 */
public final class SmsMatchPredicate extends Lambda implements Function1 {
    public final int mode;
    public final ParsedBill bill;

    /**
     * Passes arity 1 to Lambda.
     */
    public SmsMatchPredicate(ParsedBill bill, int mode) {
        super(1);
        this.mode = mode;
        this.bill = bill;
    }

    @Override
    public final Object invoke(Object item) {
        // Matching is by body text alone, so different bills with identical SMS text all match.
        // Modes 1 and 2 are identical, as are 0 and the default, and each casts item to the type
        // its mode expects.
        switch (mode) {
            case 0:
                ParsedRecord pr = (ParsedRecord) item;
                Checks.parameterNotNull("it", pr);
                return Boolean.valueOf(Intrinsics.areEqual(pr.body, bill.smsBody));
            case 1:
                ParsedBill parsed = (ParsedBill) item;
                Checks.parameterNotNull("it", parsed);
                return Boolean.valueOf(Intrinsics.areEqual(parsed.smsBody, bill.smsBody));
            case 2:
                ParsedBill parsed2 = (ParsedBill) item;
                Checks.parameterNotNull("it", parsed2);
                return Boolean.valueOf(Intrinsics.areEqual(parsed2.smsBody, bill.smsBody));
            default:
                ParsedRecord pr2 = (ParsedRecord) item;
                Checks.parameterNotNull("it", pr2);
                return Boolean.valueOf(Intrinsics.areEqual(pr2.body, bill.smsBody));
        }
    }
}
