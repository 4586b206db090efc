/*
 * Keeps the card binding so ImportListAdapter can fill it, and uses the binding's root as the item
 * view.
 */
package app.bills.ui;

import app.cards.ItemCardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ServerBillViewHolder extends RecyclerView.ViewHolder {

    public final ItemCardBinding binding;

    public ServerBillViewHolder(ItemCardBinding itemCardBinding) {
        super(itemCardBinding.getRoot());
        this.binding = itemCardBinding;
    }
}
