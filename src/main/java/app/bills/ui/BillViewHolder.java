/*
 * Holds one bill row: the DueDaysBinding, whose root becomes itemView, the adapter that created
 * it, and a second card binding made from the binding's card root.
 */
package app.bills.ui;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnobex.databinding.ItemParsedBillCardBinding;

import app.layout.DueDaysBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BillViewHolder extends RecyclerView.ViewHolder {
    public final ParsedBillAdapter adapter;
    public final DueDaysBinding binding;
    public final ItemParsedBillCardBinding card;

    public BillViewHolder(ParsedBillAdapter parsedBillAdapter, DueDaysBinding dueDaysBinding) {
        // The binding's root must be a ConstraintLayout; otherwise this cast throws.
        super((ConstraintLayout) dueDaysBinding.root);
        this.adapter = parsedBillAdapter;
        this.binding = dueDaysBinding;
        // Wraps the LinearLayout from the binding's amount entry in a separate ItemParsedBillCardBinding owned by this
        // holder.
        this.card = ItemParsedBillCardBinding.bind((LinearLayout) ((ItemParsedBillCardBinding) dueDaysBinding.card).root);
    }
}
