/*
 * Holds a day cell view and its tvDay TextView, looked up once at creation, plus the DayAdapter
 * that clicks report to.
 */
package app.bills.ui;

import android.view.View;
import android.widget.TextView;

import com.galnobex.R;

import androidx.recyclerview.widget.RecyclerView;

public final class DayViewHolder extends RecyclerView.ViewHolder {

    public final TextView dayText;
    public final DayAdapter owner;

    public DayViewHolder(DayAdapter dayAdapter, View view) {
        super(view);
        this.owner = dayAdapter;
        View dayView = view.findViewById(R.id.tvDay);
        // Throws if the cell layout has no tvDay view.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dayView, "findViewById(...)");
        this.dayText = (TextView) dayView;
    }
}
