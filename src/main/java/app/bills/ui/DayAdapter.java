package app.bills.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.R;

import q1.e1_2;
import q1.e2_2;

public final class DayAdapter extends e1_2 {
    public final j7.l_2 onDaySelected;
    /**
     * This is 1-based, so 0 or any value above 31 highlights no cell.
     */
    public final int selectedDay;

    public DayAdapter(int selectedDay, j7.l_2 onDaySelected) {
        this.selectedDay = selectedDay;
        this.onDaySelected = onDaySelected;
    }

    // One cell per possible day of the month.
    @Override
    public final int c() {
        return 31;
    }

    // Binds a day cell to its holder.
    @Override
    public final void i(e2_2 viewHolder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) viewHolder;
        // Positions 0 to 30 map to days 1 to 31, so shorter months still show all 31 cells.
        int day = position + 1;
        boolean selected = day == this.selectedDay;
        View view = dayViewHolder.a;
        Context context = view.getContext();
        TextView textView = dayViewHolder.dayText;
        textView.setText(String.valueOf(day));
        if (selected) {
            textView.setBackgroundResource(R.drawable.bg_day_cell_selected);
            textView.setTextColor(f0.b_2.a(context, R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.bg_day_cell);
            textView.setTextColor(f0.b_2.a(context, R.color.text_primary));
        }
        // A new listener on each bind captures this cell's day, because holders are recycled
        // across positions.
        view.setOnClickListener(new DayClickListener(dayViewHolder.owner, day));
    }

    // Inflates a day cell and creates its holder.
    @Override
    public final e2_2 j(RecyclerView recyclerView, int viewType) {
        q4.a_2.k("parent", recyclerView);
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_due_day_cell, recyclerView, false);
        q4.a_2.h(inflate);
        return new DayViewHolder(this, inflate);
    }
}
