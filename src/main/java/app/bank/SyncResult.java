/*
 * Result of a sync: a success flag, a message and a list of bills. The shown constructor sets
 * bills to Kotlin's shared empty list, so instances built here differ only in success and message.
 */
package app.bank;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SyncResult {
    public final boolean success;
    public final String message;
    public final List bills;

    public SyncResult(boolean success, String message) {
        EmptyList emptyList = EmptyList.INSTANCE;
        // message must be non-null; bills is not a parameter.
        Checks.parameterNotNull("message", message);
        this.success = success;
        this.message = message;
        this.bills = emptyList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncResult)) {
            return false;
        }
        SyncResult syncResult = (SyncResult) obj;
        if (this.success != syncResult.success) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, syncResult.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bills, syncResult.bills)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (success·31 + message)·31 + bills. For success = true, Boolean.hashCode
        // gives 1231, so the first step is 38161. The empty bills list contributes 1.
        return this.bills.hashCode() + (Boolean.hashCode(this.success) * 31 + this.message.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "SyncResult(success=" + this.success + ", message=" + this.message + ", bills=" + this.bills + ")";
    }
}
