/*
 * Carries the outcome of a parse: a success flag, a message, the bills that were recognized and
 * the records left unmatched. The two-argument constructor builds a result whose bill and
 * unmatched lists are both empty. Equality and hashing cover all four fields, with the lists
 * compared element by element in order.
 */
package app.sms.bill;

import kotlin.collections.EmptyList;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ParseResult {
    public final boolean success;
    public final List<ParsedBill> bills;
    public final List<ParsedRecord> unmatched;
    public final String message;

    /**
     * Parameter order differs from field order, with message first and success last. The lists are
     * stored by reference and not copied.
     */
    public ParseResult(String message, List bills, List unmatched, boolean success) {
        Checks.parameterNotNull("bills", bills);
        Checks.parameterNotNull("unmatched", unmatched);
        Checks.parameterNotNull("message", message);
        this.success = success;
        this.bills = bills;
        this.unmatched = unmatched;
        this.message = message;
    }

    public ParseResult(boolean success, String message) {
        this(message, EmptyList.INSTANCE, EmptyList.INSTANCE, success);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ParseResult) {
            ParseResult otherResult = (ParseResult) other;
            return this.success == otherResult.success && Intrinsics.areEqual(this.bills, otherResult.bills) && Intrinsics.areEqual(this.unmatched, otherResult.unmatched) && Intrinsics.areEqual(this.message, otherResult.message);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // No null guards are needed because the constructor checks bills, unmatched and message
        // for null.
        return (((((Boolean.hashCode(this.success) * 31) + this.bills.hashCode()) * 31) + this.unmatched.hashCode()) * 31) + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "ParseResult(success=" + this.success + ", bills=" + this.bills + ", unmatched=" + this.unmatched + ", message=" + this.message + ")";
    }
}
