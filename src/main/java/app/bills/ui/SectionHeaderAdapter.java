package app.bills.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.R;

import androidx.viewbinding.ViewBindings;

import app.headers.SectionHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A single header row for the unmatched SMS section, with count shown in its title.
 */
public final class SectionHeaderAdapter extends RecyclerView.Adapter {

    /**
     * Number shown in the title. Zero or less hides the header entirely.
     */
    public int count;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        String string2 = ((LinearLayout) ((SectionHeaderViewHolder) viewHolderBase).binding.root).getContext().getString(R.string.sms_unmatched_section_title_count, this.count);
        SectionHeaderBinding headerBinding = ((SectionHeaderViewHolder) viewHolderBase).binding;
        ((TextView) headerBinding.title).setText(string2);
    }

    /**
     * The ID is set before each lookup so that the exception names the first missing view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_sms_unmatched_section_header, recyclerView, false);
        int i2 = R.id.tvUnmatchedSectionHint;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvUnmatchedSectionHint);
        if (textView != null) {
            i2 = R.id.tvUnmatchedSectionTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvUnmatchedSectionTitle);
            if (textView2 != null) {
                LinearLayout linearLayout = (LinearLayout) viewInflate;
                return new SectionHeaderViewHolder(new SectionHeaderBinding(linearLayout, textView, textView2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    /**
     * At most one row: 1 when count is positive, otherwise 0.
     */
    @Override
    public final int getItemCount() {
        return this.count > 0 ? 1 : 0;
    }
}
