package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.R;

/**
 * View binding of the due-day picker dialog (dialog_pick_due_day): a title, a hint and the grid
 * of day cells.
 */
public final class DueDaysBinding {
    public final View root;
    public final TextView titleText;
    public final TextView hintText;
    public final RecyclerView recyclerDueDays;

    private DueDaysBinding(View root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.tvDayPickTitle);
        this.hintText = root.findViewById(R.id.tvDayPickHint);
        this.recyclerDueDays = root.findViewById(R.id.recyclerDueDays);
    }

    public static DueDaysBinding inflate(LayoutInflater inflater) {
        return new DueDaysBinding(inflater.inflate(R.layout.dialog_pick_due_day, null, false));
    }

    public View getRoot() {
        return root;
    }
}
