package app.sms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Ref.IntRef;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.databinding.DialogSmsLabelBinding;
import com.galnobex.R;

import app.bills.ui.DayAdapter;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import app.finance.AlarmScheduler;
import app.finance.CurrencyOption;
import kotlin.jvm.functions.Function1;
import app.layout.DueDaysBinding;
import app.sms.bill.DueDayText;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.sms.bill.ParsedBill;
import app.sms.bill.SmsMessage;

import java.util.LinkedHashMap;

/**
 * One listener type with two behaviours chosen by kind: 0 opens the due-day picker for a bill SMS,
 * 1 applies a currency choice. The generic fields hold different objects for each kind.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object callback;
    public final Context context;
    public final Object extra;
    public final Object payload;
    public final Object state;

    /**
     * Kind 0: state is the parsed bill, payload the SMS, callback the currently selected due day.
     */
    public ActionClickListener(Context context, ParsedBill parsedBill, SmsMessage smsMessage, IntRef selectedDueDay, DialogSmsLabelBinding binding) {
        this.kind = 0;
        this.context = context;
        this.state = parsedBill;
        this.payload = smsMessage;
        this.callback = selectedDueDay;
        this.extra = binding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Context context = this.context;
        Object extra = this.extra;
        Object callback = this.callback;
        Object payload = this.payload;
        Object state = this.state;
        switch (kind) {
            case 0:
                ParsedBill parsedBill = (ParsedBill) state;
                SmsMessage smsMessage = (SmsMessage) payload;
                IntRef selectedDueDay = (IntRef) callback;
                DialogSmsLabelBinding binding = (DialogSmsLabelBinding) extra;
                Checks.parameterNotNull("$context", context);
                Checks.parameterNotNull("$sms", smsMessage);
                Checks.parameterNotNull("$selectedDueDay", selectedDueDay);
                Checks.parameterNotNull("$binding", binding);
                Intrinsics.checkNotNull(view);
                // Constant 4 is HapticFeedbackConstants.CLOCK_TICK.
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                int dueDay = selectedDueDay.element;
                DueDayPickedCallback onDaySelected = new DueDayPickedCallback(selectedDueDay, context, binding, 1);
                DueDaysBinding dueDaysBinding = DueDaysBinding.inflate(LayoutInflater.from(context));
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                // The binding class is shared by several layouts; each kind has a LinearLayout root.
                LinearLayout root;
                switch (dueDaysBinding.kind) {
                    case 11:
                        root = (LinearLayout) dueDaysBinding.root;
                        break;
                    default:
                        root = (LinearLayout) dueDaysBinding.root;
                        break;
                }
                dialogBuilder.setView(root);
                AlertDialog dialog = dialogBuilder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets the inflated layout's own background
                    // give the dialog its shape.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                // 92% of screen width, e.g. 1080 px gives 993 px; height -2 is WRAP_CONTENT.
                int dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.92f);
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                ((TextView) dueDaysBinding.titleText).setText(context.getString(R.string.task_pick_due_day_title));
                ((TextView) dueDaysBinding.hintText).setText(context.getString(R.string.task_pick_due_day_hint));
                // Only days 1 to 31 count as already chosen. Otherwise the day is read from the
                // bill and SMS body, falling back to day 1.
                if (1 > dueDay || dueDay >= 32) {
                    Integer parsedDueDay = DueDayText.findDueDay(parsedBill, smsMessage.body);
                    if (parsedDueDay != null) {
                        dueDay = parsedDueDay;
                    } else {
                        dueDay = 1;
                    }
                }
                // Days show in a seven-column grid. A pick goes through DueDaySelectedHandler,
                // which reports the day and closes this dialog.
                DayAdapter dayAdapter = new DayAdapter(dueDay, new DueDaySelectedHandler(dueDaysBinding, onDaySelected, dialog, 0));
                ((RecyclerView) dueDaysBinding.recyclerDueDays).setLayoutManager(new GridLayoutManager(context, 7));
                ((RecyclerView) dueDaysBinding.recyclerDueDays).setAdapter(dayAdapter);
                dialog.show();
                return;
            default:
                ObjectRef selected = (ObjectRef) state;
                CurrencyOption currencyOption = (CurrencyOption) payload;
                Function1 onSelected = (Function1) callback;
                LinkedHashMap cells = (LinkedHashMap) extra;
                Checks.parameterNotNull("$selected", selected);
                Checks.parameterNotNull("$option", currencyOption);
                Checks.parameterNotNull("$onSelected", onSelected);
                Checks.parameterNotNull("$cells", cells);
                Checks.parameterNotNull("$context", context);
                Intrinsics.checkNotNull(view);
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                String code = currencyOption.code;
                // The shared selection is set before applyCurrencySelection, which receives that same ref.
                // The callback then gets the chosen code.
                selected.element = code;
                AlarmScheduler.applyCurrencySelection(cells, selected, context);
                onSelected.invoke(code);
                return;
        }
    }

    /**
     * Kind 1: state holds the current selection, payload the option tapped, extra the option
     * cells.
     */
    public ActionClickListener(ObjectRef selected, CurrencyOption currencyOption, Function1 onSelected, LinkedHashMap cells, Context context) {
        this.kind = 1;
        this.state = selected;
        this.payload = currencyOption;
        this.callback = onSelected;
        this.extra = cells;
        this.context = context;
    }
}
