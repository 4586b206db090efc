package app.sheets;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galnobex.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;

/** Confirm sheets: a message with cancel and confirm; confirm closes the sheet, then runs the action. */
public final class BottomSheets {
    private BottomSheets() {
    }

    /** Before reading or pasting SMS: says the messages are parsed on the phone only. */
    public static void showConfirmSheet(Activity activity, Function0 onConfirm) {
        showSheet(activity, R.string.sms_sheet_local_only, onConfirm);
    }

    /** Before importing all matched bills. */
    public static void showImportSheet(Activity activity, Function0 onConfirm) {
        showSheet(activity, R.string.sms_sheet_import_all, onConfirm);
    }

    /** Before importing one bill. */
    public static void show(Activity activity, Function0 onConfirm) {
        showSheet(activity, R.string.sms_sheet_import_one, onConfirm);
    }

    private static void showSheet(Activity activity, int messageRes, Function0 onConfirm) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.sheet_confirm, null, false);
        ((TextView) view.findViewById(R.id.tvSheetMessage)).setText(messageRes);
        view.findViewById(R.id.btnSheetCancel).setOnClickListener(v -> sheet.dismiss());
        view.findViewById(R.id.btnSheetConfirm).setOnClickListener(v -> {
            sheet.dismiss();
            onConfirm.invoke();
        });
        sheet.setContentView(view);
        sheet.show();
    }
}
