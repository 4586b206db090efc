/*
 * Shows a single header row carrying the count of unmatched SMS messages, or no row at all when
 * that count is zero. The caller sets the count field directly, and the title is built from it on
 * bind. Because count is a plain field, a new value appears only after the adapter is notified.
 */
package app.bills.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.R;

import androidx.viewbinding.ViewBindings;

import app.headers.SectionHeaderBinding;

public final class SectionHeaderAdapter extends RecyclerView.Adapter {

    /**
     * Set from outside the adapter. It controls both the row count and the number in the title.
     */
    public int count;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The count is passed to a format string resource, so its plural or wording depends on the
        // string resource.
        String title = ((LinearLayout) ((SectionHeaderViewHolder) holder).binding.root).getContext().getString(R.string.sms_unmatched_section_title_count, this.count);
        SectionHeaderBinding headerBinding = ((SectionHeaderViewHolder) holder).binding;
        ((TextView) headerBinding.title).setText(title);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sms_unmatched_section_header, parent, false);
        // Both the hint and the title views must exist, and missingId names the first one absent.
        int missingId = R.id.tvUnmatchedSectionHint;
        TextView hintView = (TextView) ViewBindings.findChildViewById(header, R.id.tvUnmatchedSectionHint);
        if (hintView != null) {
            missingId = R.id.tvUnmatchedSectionTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(header, R.id.tvUnmatchedSectionTitle);
            if (titleView != null) {
                LinearLayout root = (LinearLayout) header;
                return new SectionHeaderViewHolder(new SectionHeaderBinding(root, hintView, titleView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(header.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        // Count 0 or below gives no rows. Any positive count, such as 3, gives exactly one header
        // row titled with 3.
        return this.count > 0 ? 1 : 0;
    }
}
