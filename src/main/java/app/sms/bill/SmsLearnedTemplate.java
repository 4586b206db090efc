/*
 * Describes a learned SMS template: an id, a fingerprint and a list of anchors, plus an optional
 * bank name and sender suffix. It also has four optional pattern strings for the card tail, bill
 * amount, minimum payment and repayment date, and an update time. Only id, fingerprint and anchors
 * are checked for null. Equality and hashing cover all ten fields including updatedAt, so two
 * templates that differ only in update time are unequal and usually hash apart.
 */
package app.sms.bill;

import java.util.Objects;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SmsLearnedTemplate {
    public final String id;
    public final String fingerprint;
    /**
     * A raw list whose element type is not fixed here. It is stored by reference, and equals
     * compares it element by element in order.
     */
    public final List anchors;
    public final String bankName;
    public final String senderSuffix;
    public final String cardTailPattern;
    public final String billAmountPattern;
    public final String minPaymentPattern;
    public final String repaymentDatePattern;
    /**
     * Plain long with no unit enforced here. It takes part in equals and hashCode like any other
     * field.
     */
    public final long updatedAt;

    public SmsLearnedTemplate(String id, String fingerprint, List anchors, String bankName, String senderSuffix, String cardTailPattern, String billAmountPattern, String minPaymentPattern, String repaymentDatePattern, long updatedAt) {
        Checks.parameterNotNull("id", id);
        Checks.parameterNotNull("fingerprint", fingerprint);
        Checks.parameterNotNull("anchors", anchors);
        this.id = id;
        this.fingerprint = fingerprint;
        this.anchors = anchors;
        this.bankName = bankName;
        this.senderSuffix = senderSuffix;
        this.cardTailPattern = cardTailPattern;
        this.billAmountPattern = billAmountPattern;
        this.minPaymentPattern = minPaymentPattern;
        this.repaymentDatePattern = repaymentDatePattern;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SmsLearnedTemplate) {
            SmsLearnedTemplate template = (SmsLearnedTemplate) other;
            return Intrinsics.areEqual(this.id, template.id) && Intrinsics.areEqual(this.fingerprint, template.fingerprint) && Intrinsics.areEqual(this.anchors, template.anchors) && Intrinsics.areEqual(this.bankName, template.bankName) && Intrinsics.areEqual(this.senderSuffix, template.senderSuffix) && Intrinsics.areEqual(this.cardTailPattern, template.cardTailPattern) && Intrinsics.areEqual(this.billAmountPattern, template.billAmountPattern) && Intrinsics.areEqual(this.minPaymentPattern, template.minPaymentPattern) && Intrinsics.areEqual(this.repaymentDatePattern, template.repaymentDatePattern) && this.updatedAt == template.updatedAt;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // id is hashed directly because the constructor checks it for null. fingerprint goes
        // through Objects.hashCode, which gives the same result for a non-null value.
        int result = this.id.hashCode() * 31;
        result = (result + Objects.hashCode(this.fingerprint)) * 31;
        // anchors is checked for null in the constructor, so its hashCode can be called without a
        // guard.
        result = (this.anchors.hashCode() + result) * 31;
        result = (result + (this.bankName == null ? 0 : this.bankName.hashCode())) * 31;
        result = (result + (this.senderSuffix == null ? 0 : this.senderSuffix.hashCode())) * 31;
        result = (result + (this.cardTailPattern == null ? 0 : this.cardTailPattern.hashCode())) * 31;
        result = (result + (this.billAmountPattern == null ? 0 : this.billAmountPattern.hashCode())) * 31;
        result = (result + (this.minPaymentPattern == null ? 0 : this.minPaymentPattern.hashCode())) * 31;
        // As with the other optional patterns, a null repaymentDatePattern adds 0 before the
        // multiply by 31.
        result = (result + (this.repaymentDatePattern != null ? this.repaymentDatePattern.hashCode() : 0)) * 31;
        // updatedAt is added last without a trailing multiply, completing the 31-based fold over
        // all ten fields.
        return Long.hashCode(this.updatedAt) + result;
    }

    @Override
    public final String toString() {
        return "SmsLearnedTemplate(id=" + this.id + ", fingerprint=" + this.fingerprint + ", anchors=" + this.anchors + ", bankName=" + this.bankName + ", senderSuffix=" + this.senderSuffix + ", cardTailPattern=" + this.cardTailPattern + ", billAmountPattern=" + this.billAmountPattern + ", minPaymentPattern=" + this.minPaymentPattern + ", repaymentDatePattern=" + this.repaymentDatePattern + ", updatedAt=" + this.updatedAt + ")";
    }
}
