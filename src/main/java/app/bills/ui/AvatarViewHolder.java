package app.bills.ui;

import android.widget.FrameLayout;

import app.taskquery.RegistryHolder;
import q1.e2_2;

public final class AvatarViewHolder extends e2_2 {

    public static final int VIEW_TYPE = 0;
    public final AvatarPickerAdapter adapter;
    public final RegistryHolder binding;

    /**
     * The item view is binding.first cast to FrameLayout, so the binding must be built with that
     * root.
     */
    public AvatarViewHolder(AvatarPickerAdapter adapter, RegistryHolder binding) {
        super((FrameLayout) binding.first);
        this.adapter = adapter;
        this.binding = binding;
    }
}
