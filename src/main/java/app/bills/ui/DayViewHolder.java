package app.bills.ui;

import android.view.View;
import android.widget.TextView;

import com.galnobex.R;

import q1.e2_2;

public final class DayViewHolder extends e2_2 {

    public final TextView dayText;
    public final DayAdapter owner;

    public DayViewHolder(DayAdapter dayAdapter, View view) {
        super(view);
        this.owner = dayAdapter;
        // The item layout must contain tvDay. dayText is resolved once here and reused on every
        // bind.
        View findViewById = view.findViewById(R.id.tvDay);
        q4.a_2.j("findViewById(...)", findViewById);
        this.dayText = (TextView) findViewById;
    }
}
