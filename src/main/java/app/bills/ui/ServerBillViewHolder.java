package app.bills.ui;

import app.cards.ItemCardBinding;

import q1.e2_2;

/**
 * Holder for a server bill row; keeps the binding used when rebinding.
 */
public final class ServerBillViewHolder extends e2_2 {

    public final ItemCardBinding binding;

    public ServerBillViewHolder(ItemCardBinding itemCardBinding) {
        super(itemCardBinding.getRoot());
        this.binding = itemCardBinding;
    }
}
