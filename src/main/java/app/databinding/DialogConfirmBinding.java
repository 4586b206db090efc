package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnobex.R;

/** Views of dialog_confirm. */
public final class DialogConfirmBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final View btnCancel;
    public final View btnConfirm;

    private DialogConfirmBinding(LinearLayout root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.btnCancel = root.findViewById(R.id.btnCancel);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return new DialogConfirmBinding((LinearLayout) inflater.inflate(R.layout.dialog_confirm, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
