/*
 * Request body for the bank auth callback. Gson writes the three fields under the snake_case keys
 * given in SerializedName, and equality, hashing and toString cover all three fields.
 */
package app.bank;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import app.text.StringHelper;

public final class AuthCallbackRequest {
    @SerializedName("bank_code")
    public final String bankCode;
    @SerializedName("auth_code")
    public final String authCode;
    @SerializedName("redirect_uri")
    public final String redirectUri;

    /**
     * Both codes must be non-null. redirectUri is not a parameter: it is fixed to the app's
     * callback URI, so every instance sends the same value.
     */
    public AuthCallbackRequest(String bankCode, String authCode) {
        Checks.parameterNotNull("bank_code", bankCode);
        Checks.parameterNotNull("auth_code", authCode);
        this.bankCode = bankCode;
        this.authCode = authCode;
        this.redirectUri = "exampleapp://auth/callback";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthCallbackRequest)) {
            return false;
        }
        AuthCallbackRequest authCallbackRequest = (AuthCallbackRequest) obj;
        if (!Intrinsics.areEqual(this.bankCode, authCallbackRequest.bankCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authCode, authCallbackRequest.authCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redirectUri, authCallbackRequest.redirectUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (bankCode·31 + authCode)·31 + redirectUri. authCode goes through
        // Objects.hashCode, where null gives 0; the other two fields are non-null after
        // construction.
        return this.redirectUri.hashCode() + (this.bankCode.hashCode() * 31 + Objects.hashCode(this.authCode)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AuthCallbackRequest(bank_code=");
        builder.append(this.bankCode);
        builder.append(", auth_code=");
        builder.append(this.authCode);
        builder.append(", redirect_uri=");
        // The auth code is printed in full, so this string exposes it wherever it is logged.
        return StringHelper.appendAndBuild(builder, this.redirectUri, ")");
    }
}
