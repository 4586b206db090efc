/*
 * Immutable value pair of a currency code and an integer label resource id. Two options are equal
 * only when both the code and the label id match. hashCode combines the same two fields, so it
 * stays consistent with equals.
 */
package app.finance;

public final class CurrencyOption {
    public final String code;
    public final int labelRes;

    public CurrencyOption(String code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrencyOption)) {
            return false;
        }
        CurrencyOption currencyOption = (CurrencyOption) other;
        String otherCode = currencyOption.code;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, otherCode)) {
            return false;
        }
        return this.labelRes == currencyOption.labelRes;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // code.hashCode() * 31 + labelRes. For example, code "A" (hash 65) with labelRes 1 gives
        // 65 * 31 + 1 = 2016. code must be non-null here, although equals tolerates a null code.
        return Integer.hashCode(this.labelRes) + (this.code.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CurrencyOption(code=" + this.code + ", labelRes=" + this.labelRes + ")";
    }
}
