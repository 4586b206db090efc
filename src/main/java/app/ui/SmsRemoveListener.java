/*
 * Puts two unrelated zero-argument actions behind Kotlin's Function0, chosen by which constructor
 * ran. Kind 0 removes one bill from the SMS import list, and kind 1 finds the next regex match in
 * a string. The target, value and index fields are shared by both kinds. For kind 0 they hold the
 * activity, the bill and its position; for kind 1 they hold the regex, the input and the start
 * offset.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.sms.bill.ParsedBill;
import androidx.recyclerview.widget.RecyclerView;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import regex.Regexes;

import com.galnobex.R;
import com.galnobex.SmsImportActivity;

import java.util.regex.Matcher;

/**
 * kind 0: 从列表移除指定位置的账单并提示; kind 1: 在 input 中从 index 起查找正则匹配.
 */
public final class SmsRemoveListener extends Lambda implements Function0 {
    public final int kind;
    public final int index;
    public final Object target;
    public final Object value;

    public SmsRemoveListener(int index, SmsImportActivity activity, ParsedBill bill) {
        super(0);
        this.kind = 0;
        this.index = index;
        this.target = activity;
        this.value = bill;
    }

    public SmsRemoveListener(Regex target, String input, int offset) {
        super(0);
        this.kind = 1;
        this.target = target;
        this.value = input;
        this.index = offset;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int idx = index;
                // The removal happens only if the position is still in range and still holds this
                // exact bill object, checked by identity and not equality. If the list has changed
                // since, the call does nothing and still returns Unit.
                if (idx >= 0) {
                    SmsImportActivity activity = (SmsImportActivity) target;
                    ParsedBill bill = (ParsedBill) value;
                    if (idx < activity.matchedItems.size() && activity.matchedItems.get(idx) == bill) {
                        activity.matchedItems.remove(idx);
                        RecyclerView.Adapter adapter = activity.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // Only the one removed row is announced to the adapter, so the other rows
                        // keep their place. syncEmptyState runs afterwards because the list may
                        // now be empty.
                        adapter.notifyItemRangeRemoved(idx, 1);
                        SmsImportActivity.syncEmptyState(activity);
                        android.widget.Toast.makeText(activity, R.string.sms_removed,
                                android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
                return Unit.INSTANCE;
            default:
                Regex target = (Regex) this.target;
                CharSequence input = (CharSequence) value;
                target.getClass();
                Checks.parameterNotNull("input", input);
                // The Kotlin Regex is turned into a java.util.regex Matcher over the input, and
                // Regexes.findNext searches it starting from the stored offset.
                Matcher matcher = target.toPattern().matcher(input);
                Checks.expressionNotNull("matcher(...)", matcher);
                return Regexes.findNext(matcher, index, input);
        }
    }

}
