package app.bills.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnobex.R;

import kotlin.jvm.internal.Intrinsics;

public final class DayViewHolder extends RecyclerView.ViewHolder {

    public final TextView dayText;
    public final DayAdapter owner;

    public DayViewHolder(DayAdapter dayAdapter, View view) {
        super(view);
        this.owner = dayAdapter;
        // The item layout must contain tvDay. dayText is resolved once here and reused on every
        // bind.
        View findViewById = view.findViewById(R.id.tvDay);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.dayText = (TextView) findViewById;
    }
}
