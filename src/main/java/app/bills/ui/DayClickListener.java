/*
 * Click listener for one day cell that boxes its stored 1-based day and passes it to the owning
 * DayAdapter's onDaySelected.
 */
package app.bills.ui;

import android.view.View;

public final class DayClickListener implements View.OnClickListener {
    /**
     * Fixed at bind time; each bind attaches a new listener.
     */
    public final int day;
    public final DayAdapter owner;

    public DayClickListener(DayAdapter dayAdapter, int day) {
        this.owner = dayAdapter;
        this.day = day;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DayAdapter dayAdapter = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dayAdapter, "this$0");
        Integer boxedDay = Integer.valueOf(this.day);
        dayAdapter.onDaySelected.invoke(boxedDay);
    }
}
