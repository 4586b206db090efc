/*
 * Holds one avatar item's RegistryHolder, whose first view becomes itemView, and the adapter that
 * created it, which binding reads the selected id from.
 */
package app.bills.ui;

import android.widget.FrameLayout;

import app.taskquery.RegistryHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final AvatarPickerAdapter adapter;
    public final RegistryHolder binding;

    public AvatarViewHolder(AvatarPickerAdapter adapter, RegistryHolder binding) {
        super((FrameLayout) binding.first);
        this.adapter = adapter;
        this.binding = binding;
    }
}
