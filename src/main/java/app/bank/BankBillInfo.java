/*
 * Immutable value holding one card's bill as returned by BillApi: bank, card tail, amounts,
 * billing and due days, and display and region data. The fields carry no SerializedName, and the
 * codec uses identity naming, so JSON keys must match the Java field names exactly. Equality,
 * hashing and toString all follow the declared field order.
 */
package app.bank;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.text.StringHelper;

public final class BankBillInfo {
    public final String bankName;
    public final String cardTail;
    /**
     * Boxed so that a missing amount can be null. Equality treats two nulls as equal, and hashing
     * maps null to 0.
     */
    public final Double billAmount;
    public final Double minPayment;
    public final int billingDay;
    public final int dueDay;
    public final String colorTag;
    public final String region;
    public final String intlCountry;
    public final String source;

    /**
     * Only bankName, colorTag, region and intlCountry are checked for null; cardTail, billAmount,
     * minPayment and source may be null.
     */
    public BankBillInfo(String bankName, String cardTail, Double billAmount, Double minPayment, int billingDay, int dueDay, String colorTag, String region, String intlCountry, String source) {
        Checks.parameterNotNull("bankName", bankName);
        Checks.parameterNotNull("colorTag", colorTag);
        Checks.parameterNotNull("region", region);
        Checks.parameterNotNull("intlCountry", intlCountry);
        this.bankName = bankName;
        this.cardTail = cardTail;
        this.billAmount = billAmount;
        this.minPayment = minPayment;
        this.billingDay = billingDay;
        this.dueDay = dueDay;
        this.colorTag = colorTag;
        this.region = region;
        this.intlCountry = intlCountry;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BankBillInfo)) {
            return false;
        }
        BankBillInfo bankBillInfo = (BankBillInfo) obj;
        if (!Intrinsics.areEqual(this.bankName, bankBillInfo.bankName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardTail, bankBillInfo.cardTail)) {
            return false;
        }
        // The amounts are compared with Double.equals, so NaN equals NaN, while 0.0 and -0.0 are
        // different.
        if (!Intrinsics.areEqual(this.billAmount, bankBillInfo.billAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minPayment, bankBillInfo.minPayment)) {
            return false;
        }
        if (this.billingDay != bankBillInfo.billingDay) {
            return false;
        }
        if (this.dueDay != bankBillInfo.dueDay) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorTag, bankBillInfo.colorTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, bankBillInfo.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intlCountry, bankBillInfo.intlCountry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, bankBillInfo.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from bankName. Each later field is folded in as h = (h + fieldHash)·31,
        // except source, which is added last without a multiply. Null optional fields contribute
        // 0, and the two day fields contribute their int values. Overflow simply wraps.
        int hashCode = this.bankName.hashCode() * 31;
        int withCardTail = (hashCode + Objects.hashCode(this.cardTail)) * 31;
        Double billAmount = this.billAmount;
        int withBillAmount = (withCardTail + (billAmount == null ? 0 : billAmount.hashCode())) * 31;
        Double minPayment = this.minPayment;
        int withMinPayment = (withBillAmount + (minPayment != null ? minPayment.hashCode() : 0)) * 31;
        int withBillingDay = (withMinPayment + this.billingDay) * 31;
        int withDueDay = (withBillingDay + this.dueDay) * 31;
        int withColorTag = (withDueDay + this.colorTag.hashCode()) * 31;
        int withRegion = (withColorTag + this.region.hashCode()) * 31;
        int withIntlCountry = (withRegion + this.intlCountry.hashCode()) * 31;
        String source = this.source;
        return (source == null ? 0 : source.hashCode()) + withIntlCountry;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BankBillInfo(bankName=");
        builder.append(this.bankName);
        builder.append(", cardTail=");
        builder.append(this.cardTail);
        builder.append(", billAmount=");
        builder.append(this.billAmount);
        builder.append(", minPayment=");
        builder.append(this.minPayment);
        builder.append(", billingDay=");
        builder.append(this.billingDay);
        builder.append(", dueDay=");
        builder.append(this.dueDay);
        builder.append(", colorTag=");
        builder.append(this.colorTag);
        builder.append(", region=");
        builder.append(this.region);
        builder.append(", intlCountry=");
        builder.append(this.intlCountry);
        builder.append(", source=");
        // The result has the form "BankBillInfo(bankName=..., ..., source=...)", with null fields
        // printed as "null".
        return StringHelper.appendAndBuild(builder, this.source, ")");
    }
}
