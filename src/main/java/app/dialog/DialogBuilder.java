package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** appcompat's {@link AlertDialog.Builder}. */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
