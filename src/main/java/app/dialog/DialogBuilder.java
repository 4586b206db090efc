package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AlertDialog.Builder under the name the decompiled code builds it by. */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
