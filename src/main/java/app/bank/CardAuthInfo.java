/*
 * Response body of the auth callback: the bank code and the issued token, read from snake_case
 * keys.
 */
package app.bank;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CardAuthInfo {
    @SerializedName("bank_code")
    public final String bankCode;
    @SerializedName("auth_token")
    public final String authToken;

    /**
     * Neither value is checked here, but hashCode dereferences both, so it requires both to be
     * non-null.
     */
    public CardAuthInfo(String bankCode, String authToken) {
        this.bankCode = bankCode;
        this.authToken = authToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardAuthInfo)) {
            return false;
        }
        CardAuthInfo cardAuthInfo = (CardAuthInfo) obj;
        if (!Intrinsics.areEqual(this.bankCode, cardAuthInfo.bankCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authToken, cardAuthInfo.authToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.bankCode.hashCode() * 31;
        // Computed as bankCode·31 + authToken.
        return this.authToken.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        // The token appears in full in this string.
        return "CardAuthInfo(bank_code=" + this.bankCode + ", auth_token=" + this.authToken + ")";
    }
}
