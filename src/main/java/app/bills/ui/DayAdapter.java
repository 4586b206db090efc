/*
 * Shows days 1 to 31 as cells, highlights the cell equal to selectedDay, and passes a tapped day
 * to onDaySelected through a DayClickListener. Both fields are final, so the adapter itself never
 * moves the highlight after construction. A selectedDay outside 1 to 31 highlights no cell.
 */
package app.bills.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;

public final class DayAdapter extends RecyclerView.Adapter {
    public final Function1 onDaySelected;
    public final int selectedDay;

    public DayAdapter(int selectedDay, Function1 onDaySelected) {
        this.selectedDay = selectedDay;
        this.onDaySelected = onDaySelected;
    }

    // One cell per possible day of the month.
    @Override
    public final int getItemCount() {
        // Always 31, whatever the month, so days a short month lacks still appear.
        return 31;
    }

    // Binds a day cell to its holder.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) viewHolder;
        // Positions are 0-based: position 0 is day 1 and position 30 is day 31.
        int day = position + 1;
        boolean selected = day == this.selectedDay;
        View view = dayViewHolder.itemView;
        Context context = view.getContext();
        TextView textView = dayViewHolder.dayText;
        textView.setText(String.valueOf(day));
        // Both branches set the background and text color, because a recycled cell keeps whatever
        // styling it last had.
        if (selected) {
            textView.setBackgroundResource(R.drawable.bg_day_cell_selected);
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.bg_day_cell);
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        }
        view.setOnClickListener(new DayClickListener(dayViewHolder.owner, day));
    }

    // Inflates a day cell and creates its holder.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_due_day_cell, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(cellView);
        return new DayViewHolder(this, cellView);
    }
}
