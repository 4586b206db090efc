/*
 * Immutable value holding four nullable statement fields: a card tail, a bill amount, a minimum
 * payment and a repayment date. Equality and hashing are by value over all four fields. A null
 * field equals only null and adds 0 to the hash.
 */
package app.sms.bill;

import kotlin.jvm.internal.Intrinsics;

public final class CompactStatement {
    public final String cardTail;
    public final Double billAmount;
    public final Double minPayment;
    public final String repaymentDate;

    public CompactStatement(String cardTail, Double billAmount, Double minPayment, String repaymentDate) {
        this.cardTail = cardTail;
        this.billAmount = billAmount;
        this.minPayment = minPayment;
        this.repaymentDate = repaymentDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CompactStatement) {
            CompactStatement compactStatement = (CompactStatement) other;
            return Intrinsics.areEqual(this.cardTail, compactStatement.cardTail)
                    && Intrinsics.areEqual(this.billAmount, compactStatement.billAmount)
                    && Intrinsics.areEqual(this.minPayment, compactStatement.minPayment)
                    && Intrinsics.areEqual(this.repaymentDate, compactStatement.repaymentDate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String tail = this.cardTail;
        int result = tail == null ? 0 : tail.hashCode();
        Double amount = this.billAmount;
        // Each step multiplies by 31 and adds the next field's hash. With a null tail and a null
        // amount the result is still 0 at this point, so the hash then rests on the last two
        // fields alone.
        result = (result * 31) + (amount == null ? 0 : amount.hashCode());
        Double payment = this.minPayment;
        // Folds in minPayment and then repaymentDate in the same way, so order matters: swapping
        // the billAmount and minPayment values usually changes the hash.
        return (((result * 31) + (payment == null ? 0 : payment.hashCode())) * 31) + (this.repaymentDate != null ? this.repaymentDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "IntlCompactStatement(cardTail=" + this.cardTail + ", billAmount=" + this.billAmount + ", minPayment=" + this.minPayment + ", repaymentDate=" + this.repaymentDate + ")";
    }
}
