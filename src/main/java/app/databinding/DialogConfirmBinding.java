package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galnobex.R;
import com.google.android.material.button.MaterialButton;

/** View binding of dialog_confirm: a title, a message, Cancel and Confirm. */
public final class DialogConfirmBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final MaterialButton btnCancel;
    public final MaterialButton btnConfirm;

    private DialogConfirmBinding(LinearLayout root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        tvMessage = root.findViewById(R.id.tvMessage);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnConfirm = root.findViewById(R.id.btnConfirm);
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return new DialogConfirmBinding((LinearLayout) inflater.inflate(R.layout.dialog_confirm, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
