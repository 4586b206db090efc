package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** androidx.appcompat's AlertDialog.Builder under the name the decompiled dialogs build with. */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
