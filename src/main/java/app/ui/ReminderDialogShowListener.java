/*
 * Adjusts a dialog's window once it has been shown. Variant 0 gives a reminder alert a transparent
 * background plus window flags; any other variant only makes the background transparent.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.galnobex.ReminderDialogActivity;

import checks.Checks;

/**
 * Runs from onShow, when the dialog's window is in place. When getWindow returns null, nothing is
 * changed.
 */
public final class ReminderDialogShowListener implements DialogInterface.OnShowListener {
    public final int variant;
    public final AlertDialog dialog;

    public ReminderDialogShowListener(AlertDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int variant = this.variant;
        AlertDialog appDialog = this.dialog;
        switch (variant) {
            // Variant 0 is the alert variant that adds the window flags below.
            case 0:
                int i10 = ReminderDialogActivity.BASE_VALUE;
                Checks.parameterNotNull("$dialog", appDialog);
                Window window = appDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    // keep screen on, show when locked, turn screen on
                    window.addFlags(2621568);
                    return;
                }
                return;
            default:
                Checks.parameterNotNull("$dialog", appDialog);
                Window window2 = appDialog.getWindow();
                if (window2 != null) {
                    // A ColorDrawable of colour 0 is fully transparent, the same as the resource
                    // used in variant 0.
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                    return;
                }
                return;
        }
    }
}
