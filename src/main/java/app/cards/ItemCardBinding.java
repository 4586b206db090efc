package app.cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnobex.R;
import com.google.android.material.button.MaterialButton;

/**
 * One binding for two cards, whose readers cast a field to the view type they need:
 * the task card (item_task_card, TaskViewHolder) and the bank bill card (item_server_bill, ImportListAdapter kind 0:
 * primaryText bank name, detailText dates, labelText region, colorBar + accentView its glow, actionView the import
 * button).
 */
public final class ItemCardBinding implements ViewBinding {
    public final View root;
    /** The title. */
    public final TextView labelText;
    /** The subtitle: date or monthly day, days left, time. */
    public final View accentView;
    public final TextView detailText;
    /** The amount. */
    public final TextView primaryText;
    public final View colorBar;
    /** The status pill. */
    public final View actionView;

    public ItemCardBinding(ConstraintLayout root, TextView labelText, TextView accentView, TextView detailText,
            TextView primaryText, View colorBar, TextView actionView) {
        this.root = root;
        this.labelText = labelText;
        this.accentView = accentView;
        this.detailText = detailText;
        this.primaryText = primaryText;
        this.colorBar = colorBar;
        this.actionView = actionView;
    }

    /** The bank bill card: import button, colour bar and its glow, bank name, dates, region. */
    public ItemCardBinding(LinearLayout root, MaterialButton btnImport, View colorBar, View colorBarGlow, TextView tvBankName,
            TextView tvDates, TextView tvRegion) {
        this.root = root;
        this.labelText = tvRegion;
        this.accentView = colorBarGlow;
        this.detailText = tvDates;
        this.primaryText = tvBankName;
        this.colorBar = colorBar;
        this.actionView = btnImport;
    }

    public static ItemCardBinding bind(View view) {
        int id = R.id.tvTaskTitle;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.tvTaskSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle != null) {
                id = R.id.tvTaskDetail;
                TextView detail = ViewBindings.findChildViewById(view, id);
                if (detail != null) {
                    id = R.id.tvTaskAmount;
                    TextView amount = ViewBindings.findChildViewById(view, id);
                    if (amount != null) {
                        id = R.id.viewColorBar;
                        View colorBar = ViewBindings.findChildViewById(view, id);
                        if (colorBar != null) {
                            id = R.id.tvTaskStatus;
                            TextView status = ViewBindings.findChildViewById(view, id);
                            if (status != null) {
                                return new ItemCardBinding((ConstraintLayout) view, title, subtitle, detail, amount, colorBar, status);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
