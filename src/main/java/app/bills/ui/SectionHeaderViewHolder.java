/*
 * Holds the section header binding and gives its LinearLayout root to RecyclerView as the item
 * view.
 */
package app.bills.ui;

import android.widget.LinearLayout;

import app.headers.SectionHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    public final SectionHeaderBinding binding;

    public SectionHeaderViewHolder(SectionHeaderBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
