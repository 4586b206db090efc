package app.bills.ui;

import android.widget.LinearLayout;

import app.headers.SectionHeaderBinding;

import q1.e2_2;

/**
 * Holder for the unmatched SMS section header; keeps its binding.
 */
public final class SectionHeaderViewHolder extends e2_2 {

    public final SectionHeaderBinding binding;

    public SectionHeaderViewHolder(SectionHeaderBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
