/*
 * Builds and shows the SMS label dialog in one call: it inflates the layout, fills fields from the
 * message and the parsed bill, and wires listeners that share three mutable holders (the chosen
 * day, the chosen currency and the currency cells). The holders are created before any listener,
 * so the day grid, the currency cells and the save action all read and write the same values. The
 * save and import buttons both route to one SmsBillSaveAction.
 */
package helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galnobex.R;
import com.galnobex.databinding.DialogSmsLabelBinding;

import java.util.LinkedHashMap;
import java.util.Locale;

import app.finance.AlarmScheduler;
import app.finance.CurrencyOption;
import app.finance.CurrencyUtils;
import app.sms.ActionClickListener;
import app.sms.SmsBillSaveAction;
import app.sms.SubmitClickListener;
import app.sms.bill.DueDayText;
import app.sms.bill.ParsedBill;
import app.sms.bill.SmsMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The label dialog for one SMS: its fields start from the parsed bill (if any); the due day opens
 * the day grid, a currency cell picks the currency; "save" lists the bill (onSaveToList), "import"
 * hands it on (onSaveAndImport). Saving teaches a template (SmsBillSaveAction).
 */
public final class ImportTaskLauncher {
    /**
     * Only the static launch is used; there are no instances.
     */
    private ImportTaskLauncher() {
    }

    public static void launch(Context context, SmsMessage message, ParsedBill parsed, int titleRes, int hintRes,
            Function1 onSaveToList, Function1 onSaveAndImport) {
        DialogSmsLabelBinding binding = DialogSmsLabelBinding.inflate(LayoutInflater.from(context));
        binding.titleText.setText(titleRes);
        binding.hintText.setText(hintRes);
        binding.bodyText.setText(message.body);
        if (parsed != null) {
            binding.etLabelBankName.setText(parsed.bankName);
            binding.etLabelCardTail.setText(parsed.cardTail);
            if (parsed.billAmount != null) {
                // Locale.ROOT keeps a dot as the decimal separator whatever the device locale, so
                // 1234.5 shows as 1234.50, never 1234,50.
                binding.etLabelBillAmount.setText(String.format(Locale.ROOT, "%.2f", parsed.billAmount));
            }
            if (parsed.minPayment != null) {
                binding.etLabelMinPayment.setText(String.format(Locale.ROOT, "%.2f", parsed.minPayment));
            }
        }
        // An IntRef rather than a local int because the day-grid listener and the save action get
        // this same holder, so a value set through it is seen by both; 0 stands for no day.
        Ref.IntRef selectedDay = new Ref.IntRef();
        Integer day = DueDayText.parseDay(parsed != null ? parsed.repaymentDate : null);
        selectedDay.element = day != null ? day : 0;
        if (day != null) {
            binding.dueDayText.setText(context.getString(R.string.task_due_day_format, day));
        }
        binding.dueDayText.setOnClickListener(new ActionClickListener(context, parsed, message, selectedDay, binding));

        // With no parsed bill the currency is guessed from the message body; the holder is shared
        // by every cell listener and the save action.
        Ref.ObjectRef currency = new Ref.ObjectRef();
        currency.element = parsed != null ? parsed.currency : CurrencyUtils.detectCurrency(message.body);
        // LinkedHashMap keeps the cells in CurrencyUtils.currencies order, keyed by code, and is
        // handed with the holder to applyCurrencySelection.
        LinkedHashMap<String, TextView> cells = new LinkedHashMap<>();
        Function1 onCurrency = code -> Unit.INSTANCE;
        // 8 dp in pixels, truncated: on a density of 2.75 that is 22 px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (Object item : CurrencyUtils.currencies) {
            CurrencyOption option = (CurrencyOption) item;
            TextView cell = new TextView(context);
            cell.setText(option.code);
            cell.setPadding(padding, padding, padding, padding);
            cell.setOnClickListener(new ActionClickListener(currency, option, onCurrency, cells, context));
            cells.put(option.code, cell);
            binding.currencyCells.addView(cell);
        }
        AlarmScheduler.applyCurrencySelection(cells, currency, context);

        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.root).create();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // A pasted text has no sender: saving it says "saved"; an inbox message's says "label applied".
        SmsBillSaveAction save = new SmsBillSaveAction(binding, currency, selectedDay, parsed, message, context, dialog,
                onSaveToList, onSaveAndImport, message.address.isEmpty());
        // Both buttons share one save action; the first SubmitClickListener argument (2 for save,
        // 0 for import) is what tells them apart.
        binding.saveButton.setOnClickListener(new SubmitClickListener(2, save));
        binding.importButton.setOnClickListener(new SubmitClickListener(0, save));
        dialog.show();
    }
}
