package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnobex.R;

/**
 * The app's merged view bindings read as DueDaysBinding (also imported as app.databinding, app.support, app.parsing,
 * app.swipe, databinding). Here: the day picker dialog, dialog_due_days (title, hint, a grid of the 31 days).
 */
public final class DueDaysBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView hintText;
    public final RecyclerView recyclerDueDays;

    private DueDaysBinding(LinearLayout root, TextView titleText, TextView hintText, RecyclerView recyclerDueDays) {
        this.root = root;
        this.titleText = titleText;
        this.hintText = hintText;
        this.recyclerDueDays = recyclerDueDays;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DueDaysBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_due_days, null, false);
        return new DueDaysBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.tvDueDaysTitle),
                ViewBindings.findChildViewById(view, R.id.tvDueDaysHint), ViewBindings.findChildViewById(view, R.id.recyclerDueDays));
    }
}
