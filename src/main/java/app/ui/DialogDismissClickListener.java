/*
 * Click listener that closes the `AlertDialog` it was built with. The `kind` value chooses the
 * branch, and every branch, including the default, ends in `dismiss()`. Only kind 8 also plays a
 * clock-tick haptic before dismissing. The other branches first read static values from various
 * activities or fragments into local variables, and those reads do not feed into the result.
 */
package app.ui;

import android.view.HapticFeedbackConstants;
import android.view.View;

import app.tasks.TaskFragment;
import com.galnobex.AutoImportActivity;
import com.galnobex.BackupActivity;
import com.galnobex.MainActivity;
import com.galnobex.SmsImportActivity;
import com.galnobex.TaskDetailActivity;
import com.google.gson.Gson;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    /**
     * Values 0–11 have their own branches; any other value uses the default branch, which still
     * dismisses.
     */
    public final int kind;

    public DialogDismissClickListener(androidx.appcompat.app.AlertDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        androidx.appcompat.app.AppCompatDialog dialog2 = this.dialog;
        switch (i) {
            case 0:
                int num = AutoImportActivity.STABILITY_FLAGS;
                // Throws a `NullPointerException` if the listener was built with a null dialog.
                // This check comes before `dismiss` in every branch.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            case 1:
                int num2 = BackupActivity.STABILITY_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            case 2:
                int num3 = BackupActivity.STABILITY_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            case 3:
                int num4 = MainActivity.STABILITY_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            case 4:
                int num5 = SmsImportActivity.BASE_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            case 5:
                int num6 = SmsImportActivity.BASE_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            case 6:
                Gson jsonCodec = TaskDetailActivity.JSON_CODEC;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            case 7:
                int num7 = TaskFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            // The only branch that needs a non-null `view`: `checkNotNull` throws for a null view
            // before the haptic call, so the dialog stays open in that case.
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                dialog2.dismiss();
                return;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
        }
    }
}
