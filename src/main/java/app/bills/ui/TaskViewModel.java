package app.bills.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.rows.UnmatchedSmsBinding;

/** Holder of one unmatched-SMS row of ImportListAdapter (the decompiled name it is built by). */
public final class TaskViewModel extends RecyclerView.ViewHolder {
    public final ImportListAdapter adapter;
    public final UnmatchedSmsBinding binding;

    public TaskViewModel(ImportListAdapter adapter, UnmatchedSmsBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
