package app.bank;

import checks.Checks;

public final class CardAuthInfo {
    public final String bankCode;
    public final String authToken;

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
        if (!Checks.areEqual(this.bankCode, cardAuthInfo.bankCode)) {
            return false;
        }
        if (!Checks.areEqual(this.authToken, cardAuthInfo.authToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.bankCode.hashCode() * 31;
        return this.authToken.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "CardAuthInfo(bank_code=" + this.bankCode + ", auth_token=" + this.authToken + ")";
    }
}
