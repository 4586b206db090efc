package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnobex.R;
import com.google.android.material.button.MaterialButton;

/** View binding of dialog_confirm. */
public final class DialogConfirmBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final MaterialButton btnCancel;
    public final MaterialButton btnConfirm;

    private DialogConfirmBinding(LinearLayout rootView, TextView tvTitle, TextView tvMessage, MaterialButton btnCancel,
            MaterialButton btnConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_confirm, null, false);
        return new DialogConfirmBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.tvTitle),
                ViewBindings.findChildViewById(root, R.id.tvMessage), ViewBindings.findChildViewById(root, R.id.btnCancel),
                ViewBindings.findChildViewById(root, R.id.btnConfirm));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
