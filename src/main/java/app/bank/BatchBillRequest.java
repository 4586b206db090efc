/*
 * Request body for the batch bills endpoint, wrapping the list of cards; equality, hashing and
 * toString all delegate to that list.
 */
package app.bank;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BatchBillRequest {
    public final List cards;

    /**
     * The list is stored as passed, without a copy, so later changes to it show in this request;
     * hashCode needs it to be non-null.
     */
    public BatchBillRequest(ArrayList cards) {
        this.cards = cards;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchBillRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cards, ((BatchBillRequest) obj).cards)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cards.hashCode();
    }

    @Override
    public final String toString() {
        return "BatchBillRequest(cards=" + this.cards + ")";
    }
}
