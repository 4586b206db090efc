package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnobex.R;

/** View binding of dialog_due_days: the day picker's title, hint and grid of days 1-31. */
public final class DueDaysBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView hintText;
    public final RecyclerView recyclerDueDays;

    private DueDaysBinding(LinearLayout root) {
        this.root = root;
        titleText = root.findViewById(R.id.tvDueDaysTitle);
        hintText = root.findViewById(R.id.tvDueDaysHint);
        recyclerDueDays = root.findViewById(R.id.recyclerDueDays);
    }

    public static DueDaysBinding inflate(LayoutInflater inflater) {
        return new DueDaysBinding((LinearLayout) inflater.inflate(R.layout.dialog_due_days, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
