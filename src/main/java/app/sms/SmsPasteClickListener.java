/*
 * Handles the paste dialog's confirm button: the pasted text becomes an SmsMessage with no sender,
 * is parsed, and is improved by template matching before the label step opens. Text shorter than 8
 * characters after trimming is refused with a toast, and the dialog stays open. Matching tries the
 * built-in and learned templates together first, then the learned ones alone; the resulting bill,
 * possibly null, goes to ImportTaskLauncher along with both callbacks.
 */
package app.sms;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.sms.bill.BankTemplates;
import app.sms.bill.BillSmsParser;
import app.sms.bill.ParsedBill;
import app.sms.bill.SmsLearnedTemplate;
import app.sms.bill.SmsMessage;
import app.sms.bill.TemplateMatcher;

import collections.ListUtils;

import com.galnobex.R;
import com.galnobex.SmsImportActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.functions.Function1;

import helpers.ImportTaskLauncher;

import java.util.ArrayList;
import java.util.List;

import app.layout.DueDaysBinding;

import kotlin.text.StringsKt;


import checks.Checks;

import parsing.SmsUtils;


public final class SmsPasteClickListener implements View.OnClickListener {
    public final DueDaysBinding binding;
    public final Context context;
    public final AlertDialog dialog;
    /**
     * Only its context is read here, to load and match learned templates.
     */
    public final SmsBillParser smsBillParser;
    public final Function1 onSaveToList;
    public final Function1 onSaveAndImport;

    public SmsPasteClickListener(DueDaysBinding binding, SmsImportActivity activity, AlertDialog dialog, SmsBillParser smsBillParser, Function1 onSaveToList, Function1 onSaveAndImport) {
        this.binding = binding;
        this.context = activity;
        this.dialog = dialog;
        this.smsBillParser = smsBillParser;
        this.onSaveToList = onSaveToList;
        this.onSaveAndImport = onSaveAndImport;
    }

    @Override
    public final void onClick(View view) {
        DueDaysBinding binding = this.binding;
        Checks.parameterNotNull("$binding", binding);
        Context context = this.context;
        Checks.parameterNotNull("$context", context);
        AppCompatDialog dialog = this.dialog;
        Checks.parameterNotNull("$dialog", dialog);
        SmsBillParser parser = this.smsBillParser;
        Checks.parameterNotNull("$smsBillParser", parser);
        Function1 onSaveToList = this.onSaveToList;
        Checks.parameterNotNull("$onSaveToList", onSaveToList);
        Function1 onSaveAndImport = this.onSaveAndImport;
        Checks.parameterNotNull("$onSaveAndImport", onSaveAndImport);
        String body = StringsKt.trim(((EditText) binding.inputField).getText().toString()).toString();
        // Length is counted after trimming, e.g. "  1234  " trims to 4 characters and is refused.
        if (body.length() < 8) {
            Toast.makeText(context, R.string.sms_paste_body_empty, Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            // Id 0 and an empty address, since pasted text has no sender; the date is the current
            // time.
            SmsMessage message = new SmsMessage(0L, System.currentTimeMillis(), "", body);
            String trimmed = StringsKt.trim(body).toString();
            ParsedBill parsed;
            if (StringsKt.isBlank(trimmed)) {
                parsed = null;
            } else {
                SmsMessage trimmedMessage = new SmsMessage(0L, System.currentTimeMillis(), "", trimmed);
                parsed = BillSmsParser.parseBillMessage(trimmedMessage);
                List learned = TemplateMatcher.loadLearned(parser.context);
                // Built-in templates come first in the combined list, followed by the learned
                // ones.
                ArrayList allTemplates = ListUtils.plus(BankTemplates.mergeTemplates(), learned);
                Checks.parameterNotNull("context", parser.context);
                // Built-in and learned templates first, then the learned-only lookup
                SmsLearnedTemplate matched = TemplateMatcher.matchTemplateIn(allTemplates, trimmedMessage);
                ParsedBill merged;
                // A template merge uses the parsed bill as its base; with no match, or a merge
                // returning null, the plain parse result is kept.
                if (matched == null || (merged = SmsUtils.mergeLearnedTemplate(trimmedMessage, matched, parsed)) == null) {
                    merged = parsed;
                }
                // Reached only when both the parser and the combined match gave nothing; the
                // learned-only lookup gets one more try, and if it fails too, parsed stays null.
                if (merged == null) {
                    Context parserContext = parser.context;
                    Checks.parameterNotNull("context", parserContext);
                    SmsLearnedTemplate learnedMatch = TemplateMatcher.matchTemplate(parserContext, trimmedMessage);
                    ParsedBill learnedMerge;
                    if (learnedMatch == null || (learnedMerge = SmsUtils.mergeLearnedTemplate(trimmedMessage, learnedMatch, parsed)) == null) {
                        learnedMerge = parsed;
                    }
                    if (learnedMerge != null) {
                        parsed = learnedMerge;
                    }
                } else {
                    parsed = merged;
                }
            }
            // parsed may still be null here; the launcher also gets the paste flow's title and
            // hint resources and both callbacks.
            ImportTaskLauncher.launch(context, message, parsed, R.string.sms_paste_label_title, R.string.sms_paste_label_hint, onSaveToList, onSaveAndImport);
        }
    }
}
