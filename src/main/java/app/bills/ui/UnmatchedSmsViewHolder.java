package app.bills.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.rows.UnmatchedSmsBinding;

/** Holder of one unmatched-SMS row of ImportListAdapter. */
public final class UnmatchedSmsViewHolder extends RecyclerView.ViewHolder {
    public final ImportListAdapter adapter;
    public final UnmatchedSmsBinding binding;

    public UnmatchedSmsViewHolder(ImportListAdapter adapter, UnmatchedSmsBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
