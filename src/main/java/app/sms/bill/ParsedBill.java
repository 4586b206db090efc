/*
 * Holds one bill read from an SMS: bank and card tail, amounts, dates, cycle bounds and credit
 * figures, plus the message's timestamp, sender and body. It also holds a category, a linked bank
 * name, a currency and a confidence score. Only bankName, smsAddress, smsBody, billCategory and
 * currency are checked for null; the other reference fields may be null. A second constructor uses
 * a bit mask to replace chosen arguments with defaults before delegating to the first. Equality
 * and hashing cover all eighteen fields.
 */
package app.sms.bill;

import java.util.Objects;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

public final class ParsedBill {
    public final String bankName;
    public final String cardTail;
    public final Double billAmount;
    public final Double minPayment;
    public final String repaymentDate;
    public final Integer billDay;
    public final String billCycleStart;
    public final String billCycleEnd;
    public final Double availableCredit;
    public final Double totalCredit;
    public final long smsDate;
    public final String smsAddress;
    public final String smsBody;
    public final boolean isFullRepayment;
    public final String billCategory;
    public final String linkedBankName;
    public final String currency;
    public final float confidence;

    /**
     * The five null checks run before any field is assigned, so a null required argument stops
     * construction before the object is filled.
     */
    public ParsedBill(String bankName, String cardTail, Double billAmount, Double minPayment, String repaymentDate,
                      Integer billDay, String billCycleStart, String billCycleEnd, Double availableCredit,
                      Double totalCredit, long smsDate, String smsAddress, String smsBody, boolean isFullRepayment,
                      String billCategory, String linkedBankName, String currency, float confidence) {
        Checks.parameterNotNull("bankName", bankName);
        Checks.parameterNotNull("smsAddress", smsAddress);
        Checks.parameterNotNull("smsBody", smsBody);
        Checks.parameterNotNull("billCategory", billCategory);
        Checks.parameterNotNull("currency", currency);
        this.bankName = bankName;
        this.cardTail = cardTail;
        this.billAmount = billAmount;
        this.minPayment = minPayment;
        this.repaymentDate = repaymentDate;
        this.billDay = billDay;
        this.billCycleStart = billCycleStart;
        this.billCycleEnd = billCycleEnd;
        this.availableCredit = availableCredit;
        this.totalCredit = totalCredit;
        this.smsDate = smsDate;
        this.smsAddress = smsAddress;
        this.smsBody = smsBody;
        this.isFullRepayment = isFullRepayment;
        this.billCategory = billCategory;
        this.linkedBankName = linkedBankName;
        this.currency = currency;
        this.confidence = confidence;
    }

    // Bits set in defaultsMask replace the matching arguments with their default values.
    public ParsedBill(String bankName, String cardTail, Double billAmount, Double minPayment, String repaymentDate, Integer billDay, String billCycleStart, String billCycleEnd, Double availableCredit, Double totalCredit, long smsDate, String smsAddress, String smsBody, boolean isFullRepayment, String billCategory, String linkedBankName, String currency, float confidence, int defaultsMask) {
        // Bit n of the mask stands for parameter position n, counting from 0. Bit 64 clears
        // billCycleStart, 128 clears billCycleEnd, 2048 sets smsAddress to an empty string, 8192
        // sets isFullRepayment to false, 16384 sets billCategory to "credit_card", 32768 clears
        // linkedBankName and 65536 sets currency to "CNY". Other bits are ignored. For example, a
        // mask of 65600 (64 + 65536) yields a null cycle start and "CNY" currency. The
        // substitution happens before the null checks, so a null billCategory passes when bit
        // 16384 is set.
        this(bankName, cardTail, billAmount, minPayment, repaymentDate, billDay, (defaultsMask & 64) != 0 ? null : billCycleStart, (defaultsMask & 128) != 0 ? null : billCycleEnd, availableCredit, totalCredit, smsDate, (defaultsMask & 2048) != 0 ? "" : smsAddress, smsBody, (defaultsMask & 8192) != 0 ? false : isFullRepayment, (defaultsMask & 16384) != 0 ? "credit_card" : billCategory, (defaultsMask & 32768) != 0 ? null : linkedBankName, (defaultsMask & 65536) != 0 ? "CNY" : currency, confidence);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ParsedBill) {
            ParsedBill bill = (ParsedBill) other;
            // confidence is compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f
            // count as different, which matches Float.hashCode below.
            return Intrinsics.areEqual(this.bankName, bill.bankName) && Intrinsics.areEqual(this.cardTail, bill.cardTail) && Intrinsics.areEqual(this.billAmount, bill.billAmount) && Intrinsics.areEqual(this.minPayment, bill.minPayment) && Intrinsics.areEqual(this.repaymentDate, bill.repaymentDate) && Intrinsics.areEqual(this.billDay, bill.billDay) && Intrinsics.areEqual(this.billCycleStart, bill.billCycleStart) && Intrinsics.areEqual(this.billCycleEnd, bill.billCycleEnd) && Intrinsics.areEqual(this.availableCredit, bill.availableCredit) && Intrinsics.areEqual(this.totalCredit, bill.totalCredit) && this.smsDate == bill.smsDate && Intrinsics.areEqual(this.smsAddress, bill.smsAddress) && Intrinsics.areEqual(this.smsBody, bill.smsBody) && this.isFullRepayment == bill.isFullRepayment && Intrinsics.areEqual(this.billCategory, bill.billCategory) && Intrinsics.areEqual(this.linkedBankName, bill.linkedBankName) && Intrinsics.areEqual(this.currency, bill.currency) && Float.compare(this.confidence, bill.confidence) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // bankName is hashed directly because the constructor checks it for null.
        int result = this.bankName.hashCode() * 31;
        result = (result + Objects.hashCode(this.cardTail)) * 31;
        result = (result + (this.billAmount == null ? 0 : this.billAmount.hashCode())) * 31;
        result = (result + (this.minPayment == null ? 0 : this.minPayment.hashCode())) * 31;
        result = (result + (this.repaymentDate == null ? 0 : this.repaymentDate.hashCode())) * 31;
        result = (result + (this.billDay == null ? 0 : this.billDay.hashCode())) * 31;
        result = (result + (this.billCycleStart == null ? 0 : this.billCycleStart.hashCode())) * 31;
        result = (result + (this.billCycleEnd == null ? 0 : this.billCycleEnd.hashCode())) * 31;
        result = (result + (this.availableCredit == null ? 0 : this.availableCredit.hashCode())) * 31;
        result = (result + (this.totalCredit == null ? 0 : this.totalCredit.hashCode())) * 31;
        // Long.hashCode mixes the upper and lower 32 bits of smsDate. Putting it before result in
        // the sum does not change the value, since addition is commutative.
        result = (Long.hashCode(this.smsDate) + result) * 31;
        result = (result + Objects.hashCode(this.smsAddress)) * 31;
        result = (result + Objects.hashCode(this.smsBody)) * 31;
        result = (Boolean.hashCode(this.isFullRepayment) + result) * 31;
        result = (result + Objects.hashCode(this.billCategory)) * 31;
        result = (result + (this.linkedBankName != null ? this.linkedBankName.hashCode() : 0)) * 31;
        result = (result + Objects.hashCode(this.currency)) * 31;
        // The last field is added without a further multiply by 31, which mirrors the other value
        // classes' pattern of multiplying before each field except the first.
        return Float.hashCode(this.confidence) + result;
    }

    @Override
    public final String toString() {
        return "ParsedBill(bankName=" + this.bankName + ", cardTail=" + this.cardTail + ", billAmount=" + this.billAmount + ", minPayment=" + this.minPayment + ", repaymentDate=" + this.repaymentDate + ", billDay=" + this.billDay + ", billCycleStart=" + this.billCycleStart + ", billCycleEnd=" + this.billCycleEnd + ", availableCredit=" + this.availableCredit + ", totalCredit=" + this.totalCredit + ", smsDate=" + this.smsDate + ", smsAddress=" + this.smsAddress + ", smsBody=" + this.smsBody + ", isFullRepayment=" + this.isFullRepayment + ", billCategory=" + this.billCategory + ", linkedBankName=" + this.linkedBankName + ", currency=" + this.currency + ", confidence=" + this.confidence + ")";
    }
}
