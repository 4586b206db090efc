package app.ui;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.bills.ui.ParsedBillAdapter;
import app.databinding.SmsImportBinding;
import app.parsing.DueDaysBinding;
import app.parsing.SmsBillParser;
import app.sms.SmsPasteClickListener;
import app.sms.bill.ParsedBill;
import com.google.android.material.button.MaterialButton;
import com.galnobex.R;
import com.galnobex.SmsImportActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Action bound to SmsImportActivity and chosen by kind. 0 imports all matched bills. 1 scans after
 * the SMS permission check. 2 opens the paste dialog. 3 reports whether the adapter is outside
 * selection mode. Any other kind runs the secondary action.
 */
public final class SmsImportAction extends k7.j_2 implements j7.a_2 {
    public final int kind;
    public final SmsImportActivity activity;

    public SmsImportAction(SmsImportActivity smsImportActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = smsImportActivity;
    }

    @Override
    public final Object b() {
        // Every kind except 3 returns this shared result object after run().
        y6.j_2 unit = y6.j_2.a;
        switch (kind) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            case 2:
                run();
                return unit;
            case 3:
                ParsedBillAdapter parsedBillAdapter = activity.adapter;
                if (parsedBillAdapter == null) {
                    q4.a_2.k0("adapter");
                    throw null;
                }
                // Returns true only when the adapter is not in selection mode.
                return Boolean.valueOf(!parsedBillAdapter.selectionMode);
            default:
                run();
                return unit;
        }
    }

    public final void run() {
        int kind = this.kind;
        SmsImportActivity activity = this.activity;
        ClipboardManager clipboardManager = null;
        switch (kind) {
            case 0:
                List<ParsedBill> list = z6.m_2.H0(activity.matchedItems);
                // With no matched items nothing is disabled or started.
                if (!list.isEmpty()) {
                    ArrayList taskList = new ArrayList(z6.i_2.q0(list));
                    for (ParsedBill parsedBill : list) {
                        // Tasks are added in the same order as list, so index i of taskList
                        // belongs to bill i.
                        taskList.add(activity.toTask(parsedBill));
                    }
                    SmsImportBinding smsImportBinding = activity.binding;
                    if (smsImportBinding == null) {
                        q4.a_2.k0("binding");
                        throw null;
                    }
                    // Import and scan are disabled, and progress is shown, before the background
                    // import is launched.
                    smsImportBinding.importButton.setEnabled(false);
                    SmsImportBinding smsImportBinding2 = activity.binding;
                    if (smsImportBinding2 == null) {
                        q4.a_2.k0("binding");
                        throw null;
                    }
                    smsImportBinding2.scanButton.setEnabled(false);
                    SmsImportBinding smsImportBinding3 = activity.binding;
                    if (smsImportBinding3 == null) {
                        q4.a_2.k0("binding");
                        throw null;
                    }
                    smsImportBinding3.progressLayout.setVisibility(View.VISIBLE);
                    SmsImportBinding smsImportBinding4 = activity.binding;
                    if (smsImportBinding4 == null) {
                        q4.a_2.k0("binding");
                        throw null;
                    }
                    smsImportBinding4.progressText.setText(activity.getString(R.string.sms_import_all_in_progress));
                    // The import coroutine receives both the converted tasks and their source
                    // bills.
                    u2.a_2.q(p2.f_2.k(activity), null, new SmsImportAllContinuation(activity, taskList, list, null), 3);
                    return;
                }
                return;
            case 1:
                SmsImportActivity smsImportActivity = activity;
                int i = SmsImportActivity.BASE_VALUE;
                smsImportActivity.getClass();
                // Scanning starts at once when the check returns 0. Otherwise the permission is
                // requested or explained first.
                if (t3.f_2.c(smsImportActivity, "android.permission.READ_SMS") == 0) {
                    smsImportActivity.startScanning();
                    return;
                }
                int i2 = Build.VERSION.SDK_INT;
                // Request directly unless a rationale should be shown first
                if ((i2 < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.READ_SMS")) || (i2 >= 32 ? !e0.d_2.a(smsImportActivity, "android.permission.READ_SMS") : i2 == 31 ? !e0.c_2.b(smsImportActivity, "android.permission.READ_SMS") : !e0.b_2.c(smsImportActivity, "android.permission.READ_SMS"))) {
                    e0.g_2.D(smsImportActivity, new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"}, 10086);
                    return;
                }
                // The rationale dialog's grant button runs SmsPermissionClickListener. The cancel
                // button gets no listener of its own.
                h.i_2 dialogBuilder = new h.i_2(smsImportActivity);
                h.e_2 dialogParams = (h.e_2) dialogBuilder.s;
                dialogParams.d = dialogParams.a.getText(R.string.sms_permission_title);
                String string = smsImportActivity.getString(R.string.sms_permission_rationale);
                h.e_2 dialogParams2 = (h.e_2) dialogBuilder.s;
                dialogParams2.f = string;
                SmsPermissionClickListener smsPermissionClickListener = new SmsPermissionClickListener(smsImportActivity);
                dialogParams2.g = dialogParams2.a.getText(R.string.sms_permission_grant);
                ((h.e_2) dialogBuilder.s).h = smsPermissionClickListener;
                String string2 = smsImportActivity.getString(R.string.dialog_cancel);
                h.e_2 dialogParams3 = (h.e_2) dialogBuilder.s;
                dialogParams3.i = string2;
                dialogParams3.j = null;
                dialogBuilder.i().show();
                return;
            case 2:
                SmsBillParser smsBillParser = activity.smsBillParser;
                if (smsBillParser == null) {
                    q4.a_2.k0("smsBillParser");
                    throw null;
                }
                SmsImportLambda smsImportLambda = new SmsImportLambda(activity, 0);
                SmsImportLambda smsImportLambda2 = new SmsImportLambda(activity, 1);
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sms_paste, null, false);
                // missingId always holds the id currently being looked up. If a lookup fails, the
                // exception below names the first view absent from the layout.
                int missingId = R.id.btnPasteCancel;
                MaterialButton materialButton = (MaterialButton) h2.i0_2.p(view, R.id.btnPasteCancel);
                if (materialButton != null) {
                    missingId = R.id.btnPasteNext;
                    MaterialButton materialButton2 = (MaterialButton) h2.i0_2.p(view, R.id.btnPasteNext);
                    if (materialButton2 != null) {
                        missingId = R.id.etPasteSmsBody;
                        EditText editText = (EditText) h2.i0_2.p(view, R.id.etPasteSmsBody);
                        if (editText != null) {
                            DueDaysBinding dueDaysBinding = new DueDaysBinding((LinearLayout) view, materialButton, materialButton2, editText, 12);
                            // The service is used only if it really is a ClipboardManager.
                            // Otherwise clipboardManager stays null and prefill is skipped.
                            Object systemService = activity.getSystemService("clipboard");
                            if (systemService instanceof ClipboardManager) {
                                clipboardManager = (ClipboardManager) systemService;
                            }
                            // Prefill with clipboard text when it looks like an SMS body
                            if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                                ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                                if (primaryClipDescription != null && (primaryClipDescription.hasMimeType("text/plain") || primaryClipDescription.hasMimeType("text/html"))) {
                                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                                    if (primaryClip != null) {
                                        // Only the first clip item is read.
                                        ClipData.Item itemAt = primaryClip.getItemAt(0);
                                        if (itemAt != null) {
                                            CharSequence clipText = itemAt.coerceToText(activity);
                                            if (clipText != null) {
                                                String string3 = clipText.toString();
                                                if (string3 != null) {
                                                    String string4 = r7.n_2.g1(string3).toString();
                                                    // Text shorter than 8 characters is left out. The
                                                    // cursor is placed at the end of the prefilled text.
                                                    if (string4 != null && string4.length() >= 8) {
                                                        ((EditText) dueDaysBinding.inputField).setText(string4);
                                                        ((EditText) dueDaysBinding.inputField).setSelection(string4.length());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            h.i_2 dialogBuilder2 = new h.i_2(activity);
                            dialogBuilder2.k(switch (12) {
                                case 11: yield (LinearLayout) dueDaysBinding.root;
                                default: yield (LinearLayout) dueDaysBinding.root;
                            });
                            h.j_2 dialog = dialogBuilder2.i();
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // Clears the window's default background so only the inflated
                                // layout is drawn.
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                            ((MaterialButton) dueDaysBinding.cancelButton).setOnClickListener(new DialogDismissClickListener(dialog, 10));
                            ((MaterialButton) dueDaysBinding.nextButton).setOnClickListener(new SmsPasteClickListener(dueDaysBinding, activity, dialog, smsBillParser, smsImportLambda, smsImportLambda2));
                            dialog.show();
                            return;
                        }
                    }
                }
                // Reached only when one of the three views is missing.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                SmsImportActivity smsImportActivity2 = activity;
                int i3 = SmsImportActivity.BASE_VALUE;
                smsImportActivity2.handleSecondaryAction();
                return;
        }
    }
}
