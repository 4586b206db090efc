package app.bills.ui;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.c30;

import databinding.DueDaysBinding;
import q1.e2_2;

/**
 * Holder for one parsed-bill row, with the binding's ConstraintLayout as its item view.
 */
public final class BillViewHolder extends e2_2 {
    public final ParsedBillAdapter adapter;
    public final DueDaysBinding binding;
    public final c30 amountView;

    public BillViewHolder(ParsedBillAdapter parsedBillAdapter, DueDaysBinding dueDaysBinding) {
        super((ConstraintLayout) dueDaysBinding.root);
        this.adapter = parsedBillAdapter;
        this.binding = dueDaysBinding;
        // Wraps the LinearLayout from the binding's amount entry in a separate c30 owned by this
        // holder.
        this.amountView = c30.a((LinearLayout) ((c30) dueDaysBinding.amount).a);
    }
}
