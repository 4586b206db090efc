/*
 * Gives three unrelated layouts a single ViewBinding type. Only the day picker is inflated here:
 * inflate calls the private constructor, which finds its three views by id. The two public
 * constructors store views that the caller has already found.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnobex.R;
import com.galnobex.databinding.ItemParsedBillCardBinding;
import com.google.android.material.button.MaterialButton;

/**
 * One binding class for three layouts, told apart by kind: 11 dialog_due_days (the day picker's
 * title, hint and grid of days 1-31), 12 dialog_sms_paste (cancel, next, the pasted text), 13
 * item_parsed_bill_swipe (the bill card and the sliding foreground). A kind's other fields stay null.
 */
public final class DueDaysBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public TextView titleText;
    public TextView hintText;
    public RecyclerView recyclerDueDays;
    public MaterialButton cancelButton;
    public MaterialButton nextButton;
    public EditText inputField;
    public ItemParsedBillCardBinding card;
    public FrameLayout foreground;

    /**
     * Private, so inflate is the only way to get kind 11; findViewById yields null for any id the
     * layout lacks.
     */
    private DueDaysBinding(LinearLayout root) {
        this.kind = 11;
        this.root = root;
        titleText = root.findViewById(R.id.tvDueDaysTitle);
        hintText = root.findViewById(R.id.tvDueDaysHint);
        recyclerDueDays = root.findViewById(R.id.recyclerDueDays);
    }

    /**
     * Kind is stored as given, and the day-picker fields, card and foreground stay null.
     */
    public DueDaysBinding(LinearLayout root, MaterialButton cancelButton, MaterialButton nextButton, EditText inputField, int kind) {
        this.kind = kind;
        this.root = root;
        this.cancelButton = cancelButton;
        this.nextButton = nextButton;
        this.inputField = inputField;
    }

    /**
     * Only root, card and foreground are kept, so every other view field stays null.
     */
    public DueDaysBinding(ConstraintLayout root, ItemParsedBillCardBinding card, FrameLayout foreground, ConstraintLayout rootLayout, int kind) {
        this.kind = kind;
        this.root = root;
        this.card = card;
        this.foreground = foreground;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not applied here; the cast
     * requires the layout's top view to be a LinearLayout.
     */
    public static DueDaysBinding inflate(LayoutInflater inflater) {
        return new DueDaysBinding((LinearLayout) inflater.inflate(R.layout.dialog_due_days, null, false));
    }

    /**
     * Returns the root the chosen constructor stored: a LinearLayout for the first two
     * constructors, a ConstraintLayout for the third.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
