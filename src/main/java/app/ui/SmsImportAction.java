/*
 * Provides parameterless actions for the SMS import screen, chosen by kind. Kind 0 turns every
 * matched bill into a task and starts a background import. Kind 1 starts scanning or asks for SMS
 * permission. Kind 2 opens a dialog for pasting an SMS, and kind 3 reports whether the adapter is
 * outside selection mode. Any other kind refreshes the status text. invoke forwards to run for
 * every kind except 3, which returns a Boolean instead of Unit, and the branches read activity
 * properties that must already be set.
 */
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
import app.layout.DueDaysBinding;
import app.sms.SmsBillParser;
import app.sms.SmsPasteClickListener;
import app.sms.bill.ParsedBill;
import com.google.android.material.button.MaterialButton;
import com.galnobex.R;
import com.galnobex.SmsImportActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SmsImportAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SmsImportActivity activity;

    public SmsImportAction(SmsImportActivity smsImportActivity, int kind) {
        // Arity 0 is recorded in the Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.activity = smsImportActivity;
    }

    @Override
    public final Object invoke() {
        // Unit is the result for every kind except 3.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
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
                // Throws UninitializedPropertyAccessException if the adapter has not been set yet.
                ParsedBillAdapter parsedBillAdapter = activity.adapter;
                if (parsedBillAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // True when the adapter is not in selection mode; selectionMode true yields false.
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
                // toList copies into a new list, and that list is used both to build tasks and as
                // the argument to the import coroutine.
                List<ParsedBill> list = kotlin.collections.CollectionsKt.toList(activity.matchedItems);
                // An empty list returns without touching the UI or launching anything.
                if (!list.isEmpty()) {
                    // One task per bill in the same order, built on the calling thread before the
                    // coroutine starts.
                    ArrayList taskList = new ArrayList(list.size());
                    for (ParsedBill parsedBill : list) {
                        taskList.add(activity.createTask(parsedBill));
                    }
                    SmsImportBinding smsImportBinding = activity.binding;
                    if (smsImportBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both buttons are disabled and the progress bar shown before launching, so
                    // another tap on either button cannot start a second run meanwhile.
                    smsImportBinding.btnImportSelected.setEnabled(false);
                    SmsImportBinding smsImportBinding2 = activity.binding;
                    if (smsImportBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    smsImportBinding2.btnStartParse.setEnabled(false);
                    SmsImportBinding smsImportBinding3 = activity.binding;
                    if (smsImportBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    smsImportBinding3.progressBar.setVisibility(View.VISIBLE);
                    SmsImportBinding smsImportBinding4 = activity.binding;
                    if (smsImportBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    smsImportBinding4.tvParseStatus.setText(activity.getString(R.string.sms_import_all_in_progress));
                    // Runs in the activity's lifecycle scope with default start, receiving the
                    // created tasks together with the source bills.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> SmsImportAllContinuationKt.importAllSms(activity, taskList, list, cont));
                    return;
                }
                return;
            case 1:
                SmsImportActivity smsImportActivity = activity;
                int i = SmsImportActivity.BASE_VALUE;
                smsImportActivity.getClass();
                // 0 is PackageManager.PERMISSION_GRANTED. With READ_SMS already granted, scanning
                // starts at once and no request is made.
                if (androidx.core.content.ContextCompat.checkSelfPermission(smsImportActivity, "android.permission.READ_SMS") == 0) {
                    smsImportActivity.startScanning();
                    return;
                }
                int i2 = Build.VERSION.SDK_INT;
                // Request directly unless a rationale should be shown first
                if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(smsImportActivity, "android.permission.READ_SMS")) {
                    // Requests READ_SMS together with RECEIVE_SMS, and the result is delivered to
                    // the activity's permission callback with this request code.
                    androidx.core.app.ActivityCompat.requestPermissions(smsImportActivity, new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"}, 10086);
                    return;
                }
                // The rationale dialog's grant button hands off to SmsPermissionClickListener,
                // while cancel only closes the dialog without requesting anything.
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(smsImportActivity);
                dialogBuilder.setTitle(R.string.sms_permission_title);
                String rationale = smsImportActivity.getString(R.string.sms_permission_rationale);
                dialogBuilder.setMessage(rationale);
                SmsPermissionClickListener smsPermissionClickListener = new SmsPermissionClickListener(smsImportActivity);
                dialogBuilder.setPositiveButton(R.string.sms_permission_grant, smsPermissionClickListener);
                String cancelText = smsImportActivity.getString(R.string.dialog_cancel);
                dialogBuilder.setNegativeButton(cancelText, null);
                dialogBuilder.create().show();
                return;
            case 2:
                SmsBillParser smsBillParser = activity.smsBillParser;
                if (smsBillParser == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smsBillParser");
                    throw null;
                }
                // Two callbacks for the paste flow are created before inflation and passed, with
                // the parser, to the next button's listener.
                SmsImportLambda smsImportLambda = new SmsImportLambda(activity, 0);
                SmsImportLambda smsImportLambda2 = new SmsImportLambda(activity, 1);
                // Inflated with a null parent because the view becomes the dialog's content.
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sms_paste, null, false);
                int missingId = R.id.btnPasteCancel;
                MaterialButton cancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnPasteCancel);
                if (cancelButton != null) {
                    missingId = R.id.btnPasteNext;
                    MaterialButton nextButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnPasteNext);
                    if (nextButton != null) {
                        missingId = R.id.etPasteSmsBody;
                        EditText bodyInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.etPasteSmsBody);
                        if (bodyInput != null) {
                            // Built only after all three required views are found; otherwise
                            // control falls through to the throw below with missingId naming the
                            // first absent view.
                            DueDaysBinding dueDaysBinding = new DueDaysBinding((LinearLayout) view, cancelButton, nextButton, bodyInput, 12);
                            Object systemService = activity.getSystemService("clipboard");
                            // The instanceof check leaves clipboardManager null if the service is
                            // absent or of another type, which skips the prefill.
                            if (systemService instanceof ClipboardManager) {
                                clipboardManager = (ClipboardManager) systemService;
                            }
                            // Prefill with clipboard text when it looks like an SMS body
                            if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                                ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                                // Plain-text and HTML clips both qualify, and coerceToText
                                // converts the first item to text whichever type it is.
                                if (primaryClipDescription != null && (primaryClipDescription.hasMimeType("text/plain") || primaryClipDescription.hasMimeType("text/html"))) {
                                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                                    if (primaryClip != null) {
                                        ClipData.Item itemAt = primaryClip.getItemAt(0);
                                        if (itemAt != null) {
                                            CharSequence clipText = itemAt.coerceToText(activity);
                                            if (clipText != null) {
                                                String clipString = clipText.toString();
                                                if (clipString != null) {
                                                    String pastedText = kotlin.text.StringsKt.trim((CharSequence) clipString).toString();
                                                    // Trimmed text shorter than 8 characters is ignored,
                                                    // so a 5-character clip is not prefilled while a
                                                    // 40-character message is.
                                                    if (pastedText != null && pastedText.length() >= 8) {
                                                        dueDaysBinding.inputField.setText(pastedText);
                                                        // Places the cursor after the last character of the
                                                        // prefilled text.
                                                        dueDaysBinding.inputField.setSelection(pastedText.length());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            androidx.appcompat.app.AlertDialog.Builder dialogBuilder2 = new androidx.appcompat.app.AlertDialog.Builder(activity);
                            // Both branches yield the same root layout, so the dialog always shows
                            // the inflated paste view.
                            dialogBuilder2.setView(switch (12) {
                                case 11: yield (LinearLayout) dueDaysBinding.root;
                                default: yield (LinearLayout) dueDaysBinding.root;
                            });
                            androidx.appcompat.app.AlertDialog dialog = dialogBuilder2.create();
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // A transparent window background leaves only the inflated
                                // layout's own drawing visible.
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                            dueDaysBinding.cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 10));
                            dueDaysBinding.nextButton.setOnClickListener(new SmsPasteClickListener(dueDaysBinding, activity, dialog, smsBillParser, smsImportLambda, smsImportLambda2));
                            dialog.show();
                            return;
                        }
                    }
                }
                // Reached only when a lookup returned null, and the message names the resource of
                // the first missing view.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                SmsImportActivity smsImportActivity2 = activity;
                int i3 = SmsImportActivity.BASE_VALUE;
                // Every kind above 3 lands here and only refreshes the status text.
                smsImportActivity2.updateStatusText();
                return;
        }
    }
}
