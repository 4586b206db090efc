package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.R;
import com.galnobex.databinding.ItemParsedBillCardBinding;
import com.google.android.material.button.MaterialButton;

/**
 * One binding class for three layouts, told apart by kind: 11 the due-day picker
 * (dialog_due_day_picker), 12 the paste dialog (dialog_sms_paste), 13 a parsed-bill row
 * (item_parsed_bill_swipe). Fields a kind does not have stay null.
 */
public final class DueDaysBinding {
    public final int kind;
    public final View root;
    public TextView titleText;
    public TextView hintText;
    public RecyclerView recyclerDueDays;
    public MaterialButton cancelButton;
    public MaterialButton nextButton;
    public EditText inputField;
    public ItemParsedBillCardBinding amount;
    public FrameLayout foreground;

    private DueDaysBinding(View root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    public DueDaysBinding(LinearLayout root, MaterialButton cancelButton, MaterialButton nextButton, EditText inputField, int kind) {
        this(root, kind);
        this.cancelButton = cancelButton;
        this.nextButton = nextButton;
        this.inputField = inputField;
    }

    public DueDaysBinding(ConstraintLayout root, ItemParsedBillCardBinding amount, FrameLayout foreground, ConstraintLayout rootLayout, int kind) {
        this(root, kind);
        this.amount = amount;
        this.foreground = foreground;
    }

    /** The due-day picker (kind 11). */
    public static DueDaysBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_due_day_picker, null, false);
        DueDaysBinding binding = new DueDaysBinding(view, 11);
        binding.titleText = view.findViewById(R.id.tvDueDayTitle);
        binding.hintText = view.findViewById(R.id.tvDueDayHint);
        binding.recyclerDueDays = view.findViewById(R.id.recyclerDueDays);
        return binding;
    }
}
