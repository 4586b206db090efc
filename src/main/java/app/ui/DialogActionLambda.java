/*
 * Acts as a two-argument callback whose behavior is fixed by kind at construction. Kind 0 and any
 * kind other than 1 take an hour and minute and write them into a calendar on the owning activity.
 * Kind 1 takes a parsed SMS bill and shows a detail dialog for it. That path inflates a layout and
 * binds its five required views. It then builds an ordered list of label/value pairs from the
 * bill, turns each pair into a row view, wires the four buttons, and shows the dialog. The owner
 * is cast per kind: kind 0 needs AddTaskActivity, kind 1 SmsImportActivity, and any other kind
 * TaskDetailActivity. A mismatch fails with ClassCastException only when invoked.
 */
package app.ui;

import android.view.Gravity;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.finance.BankNameLocalizer;
import app.finance.CurrencyUtils;
import app.layout.BillDetailBinding;
import app.sms.bill.ParsedBill;
import com.google.android.material.button.MaterialButton;
import com.galnobex.AddTaskActivity;
import com.galnobex.R;
import com.galnobex.SmsImportActivity;
import com.galnobex.TaskDetailActivity;

import java.util.Calendar;
import java.util.ListIterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects both the invoke branch and which activity's calendar setTime writes to; set once in
     * the constructor.
     */
    public final int kind;
    /**
     * Held as the base activity type and cast to a concrete activity on each call, so it must be
     * the type the kind expects.
     */
    public final AppCompatActivity owner;

    public DialogActionLambda(AppCompatActivity owner, int kind) {
        // Arity 2 is recorded in the Lambda base, matching the two arguments of Function2.invoke.
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * For the time kinds, first and second are hour and minute. For kind 1 they are the ParsedBill and
     * a Number.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                // Both arguments are converted through Number.intValue, so a non-Number argument
                // throws ClassCastException here.
                setTime(((Number)first).intValue(), ((Number)second).intValue());
                return kotlin.Unit.INSTANCE;
            case 1:
                ParsedBill parsedBill = (ParsedBill)first;
                ((Number)second).intValue();
                // Throws, naming the bill parameter, if the first argument is null, and does so
                // before any view is inflated.
                Intrinsics.checkNotNullParameter(parsedBill, "bill");
                SmsImportActivity smsImportActivity = (SmsImportActivity)this.owner;
                int i = SmsImportActivity.BASE_VALUE;
                // Inflated with a null parent and attachToRoot false because the view becomes the
                // dialog's content rather than part of the activity's hierarchy.
                View view = smsImportActivity.getLayoutInflater().inflate(R.layout.dialog_bill_detail, null, false);
                // missingId tracks the id being looked up, so the exception at the end names the first
                // missing view.
                int missingId = R.id.btnDialogClose;
                // Each required view is looked up in turn, and a null at any step skips past all
                // the building code to the throw at the end.
                MaterialButton closeButton = (MaterialButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnDialogClose);
                if (closeButton != null) {
                    missingId = R.id.btnDialogImport;
                    MaterialButton importButton = (MaterialButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnDialogImport);
                    if (importButton != null) {
                        missingId = R.id.btnReportParseIssue;
                        MaterialButton reportButton = (MaterialButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnReportParseIssue);
                        if (reportButton != null) {
                            missingId = R.id.btnViewOriginalSms;
                            MaterialButton viewSmsButton = (MaterialButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnViewOriginalSms);
                            if (viewSmsButton != null) {
                                missingId = R.id.layoutBillFields;
                                LinearLayout billFields = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layoutBillFields);
                                if (billFields != null) {
                                    // The binding is constructed only after all five views are
                                    // found, so the code below uses its fields without null
                                    // checks.
                                    BillDetailBinding detailBinding = new BillDetailBinding((LinearLayout)view, closeButton, importButton, reportButton, viewSmsButton, billFields, 3);
                                    // Clears any children the layout shipped with, so only the
                                    // generated rows appear.
                                    billFields.removeAllViews();
                                    // Rows are collected first and rendered afterwards, and list
                                    // order is display order.
                                    java.util.ArrayList rows = new java.util.ArrayList();
                                    String category = parsedBill.billCategory;
                                    // For consumer_loan bills the first row is labeled as a
                                    // platform instead of a bank, and an extra yes row follows it.
                                    String label = Intrinsics.areEqual(category, "consumer_loan") ? smsImportActivity.getString(R.string.label_platform) : smsImportActivity.getString(R.string.label_bank);
                                    Intrinsics.checkNotNull(label);
                                    Map bankNames = BankNameLocalizer.bankNames;
                                    kotlin.Pair bankRow = new kotlin.Pair(label, BankNameLocalizer.localizeBankName(smsImportActivity, parsedBill.bankName));
                                    // The bank row is always present and always first.
                                    rows.add(bankRow);
                                    if (Intrinsics.areEqual(category, "consumer_loan")) {
                                        kotlin.Pair consumerLoanRow = new kotlin.Pair(smsImportActivity.getString(R.string.sms_label_consumer_loan), smsImportActivity.getString(R.string.label_yes));
                                        rows.add(consumerLoanRow);
                                    }
                                    String linkedBankName = parsedBill.linkedBankName;
                                    // Each optional field adds a row only when non-null, so a bill
                                    // missing a field shows fewer rows rather than a blank value.
                                    if (linkedBankName != null) {
                                        kotlin.Pair linkedBankRow = new kotlin.Pair(smsImportActivity.getString(R.string.sms_label_linked_bank), linkedBankName);
                                        rows.add(linkedBankRow);
                                    }
                                    String cardTail = parsedBill.cardTail;
                                    // Unlike the other optional fields, cardTail is read without a
                                    // null check, so it must be non-null, and an empty string adds
                                    // no row. A tail of 1 to 4 characters is labeled as a card
                                    // tail, while a longer one, for example 6 characters, is
                                    // labeled as an order tail.
                                    if (cardTail.length() > 0) {
                                        label = cardTail.length() > 4 ? smsImportActivity.getString(R.string.label_order_tail) : smsImportActivity.getString(R.string.label_card_tail);
                                        Intrinsics.checkNotNull(label);
                                        kotlin.Pair tailRow = new kotlin.Pair(label, cardTail);
                                        rows.add(tailRow);
                                    }
                                    String currency = parsedBill.currency;
                                    Number billAmount = parsedBill.billAmount;
                                    if (billAmount != null) {
                                        double amount = billAmount.doubleValue();
                                        // isFullRepayment changes only the label; the value is the
                                        // same formatted billAmount either way.
                                        String amountLabel = parsedBill.isFullRepayment ? smsImportActivity.getString(R.string.label_full_repayment) : smsImportActivity.getString(R.string.label_bill_amount);
                                        Intrinsics.checkNotNull(amountLabel);
                                        // The bill's currency is used to format this amount as
                                        // well as the minimum payment, credit limit and available
                                        // credit rows.
                                        kotlin.Pair amountRow = new kotlin.Pair(amountLabel, CurrencyUtils.formatAmount(currency, amount));
                                        rows.add(amountRow);
                                    }
                                    Number minPayment = parsedBill.minPayment;
                                    if (minPayment != null) {
                                        double minAmount = minPayment.doubleValue();
                                        kotlin.Pair minPaymentRow = new kotlin.Pair(smsImportActivity.getString(R.string.label_min_payment), CurrencyUtils.formatAmount(currency, minAmount));
                                        rows.add(minPaymentRow);
                                    }
                                    String repaymentDate = parsedBill.repaymentDate;
                                    if (repaymentDate != null) {
                                        kotlin.Pair repaymentDateRow = new kotlin.Pair(smsImportActivity.getString(R.string.label_repayment_date), repaymentDate);
                                        rows.add(repaymentDateRow);
                                    }
                                    // The currency row is unconditional and always sits after the
                                    // repayment date and before the bill cycle.
                                    kotlin.Pair currencyRow = new kotlin.Pair(smsImportActivity.getString(R.string.label_currency), currency);
                                    rows.add(currencyRow);
                                    String cycle = parsedBill.billCycleStart;
                                    // A cycle row needs only a start. When an end is also present,
                                    // the two are merged into one range string from
                                    // label_bill_cycle_range; otherwise the start alone is shown.
                                    if (cycle != null) {
                                        String billCycleEnd = parsedBill.billCycleEnd;
                                        if (billCycleEnd != null) {
                                            String cycleRange = smsImportActivity.getString(R.string.label_bill_cycle_range, cycle, billCycleEnd);
                                            if (cycleRange != null) {
                                                cycle = cycleRange;
                                            }
                                        }
                                        kotlin.Pair cycleRow = new kotlin.Pair(smsImportActivity.getString(R.string.label_bill_cycle), cycle);
                                        rows.add(cycleRow);
                                    }
                                    Number billDay = parsedBill.billDay;
                                    if (billDay != null) {
                                        int day = billDay.intValue();
                                        // The day is passed as an Integer into
                                        // task_due_day_format, so day 15 is formatted from the
                                        // integer 15.
                                        kotlin.Pair billDayRow = new kotlin.Pair(smsImportActivity.getString(R.string.label_bill_day_monthly), smsImportActivity.getString(R.string.task_due_day_format, Integer.valueOf(day)));
                                        rows.add(billDayRow);
                                    }
                                    Number totalCredit = parsedBill.totalCredit;
                                    if (totalCredit != null) {
                                        double creditLimit = totalCredit.doubleValue();
                                        kotlin.Pair creditLimitRow = new kotlin.Pair(smsImportActivity.getString(R.string.label_credit_limit), CurrencyUtils.formatAmount(currency, creditLimit));
                                        rows.add(creditLimitRow);
                                    }
                                    Number availableCredit = parsedBill.availableCredit;
                                    if (availableCredit != null) {
                                        double available = availableCredit.doubleValue();
                                        kotlin.Pair availableCreditRow = new kotlin.Pair(smsImportActivity.getString(R.string.label_available_credit), CurrencyUtils.formatAmount(currency, available));
                                        rows.add(availableCreditRow);
                                    }
                                    String confidenceLabel = smsImportActivity.getString(R.string.label_match_confidence);
                                    float confidence = parsedBill.confidence;
                                    // Confidence is scaled to a percentage and truncated toward
                                    // zero by the int cast: 0.876 gives about 87.6 and shows as
                                    // 87%.
                                    kotlin.Pair confidenceRow = new kotlin.Pair(confidenceLabel, (((int)(100 * confidence)) + "%"));
                                    rows.add(confidenceRow);
                                    // Each pair becomes a horizontal row appended to billFields.
                                    // Both halves are cast to String, which every pair built above
                                    // satisfies.
                                    ListIterator iterator = rows.listIterator(0);
                                    while (iterator.hasNext()) {
                                        kotlin.Pair row = (kotlin.Pair) iterator.next();
                                        String rowLabel = (String) row.getFirst();
                                        String rowValue = (String) row.getSecond();
                                        LinearLayout rowLayout = new LinearLayout(smsImportActivity);
                                        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row
                                        // fills the width and wraps its content's height.
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                                        // Converts 10 dp to pixels with the screen density,
                                        // truncating. At density 2.625, 10 × 2.625 = 26.25 becomes
                                        // 26 px.
                                        layoutParams.bottomMargin = (int)(10 * smsImportActivity.getResources().getDisplayMetrics().density);
                                        rowLayout.setLayoutParams(layoutParams);
                                        TextView labelView = new TextView(smsImportActivity);
                                        // Zero width with weight 0.35 here and 0.65 on the value
                                        // view splits the row's width between label and value in
                                        // that ratio.
                                        labelView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.35f));
                                        labelView.setText(rowLabel);
                                        labelView.setTextSize(13.0f);
                                        labelView.setTextColor(androidx.core.content.ContextCompat.getColor(smsImportActivity, R.color.text_secondary));
                                        TextView valueView = new TextView(smsImportActivity);
                                        valueView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.65f));
                                        valueView.setText(rowValue);
                                        valueView.setTextSize(14.0f);
                                        valueView.setTextColor(androidx.core.content.ContextCompat.getColor(smsImportActivity, R.color.text_primary));
                                        // Gravity.END right-aligns the value in
                                        // left-to-right layouts.
                                        valueView.setGravity(Gravity.END);
                                        rowLayout.addView(labelView);
                                        rowLayout.addView(valueView);
                                        billFields.addView(rowLayout);
                                    }
                                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(smsImportActivity);
                                    // Both switch branches yield the same root layout, so the
                                    // dialog shows the inflated view whatever the binding's kind
                                    // value.
                                    dialogBuilder.setView(switch (detailBinding.kind) {
                                        case 3: yield (LinearLayout) detailBinding.root;
                                        default: yield (LinearLayout) detailBinding.root;
                                    });
                                    // The dialog is created rather than shown directly so its
                                    // window can be adjusted and the listeners below can capture
                                    // it.
                                    final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // Replaces the default window background with transparent,
                                        // leaving only the inflated layout's own drawing visible.
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    // Listeners are attached only after the dialog exists because
                                    // each is constructed with it along with the activity and
                                    // bill.
                                    detailBinding.viewSmsButton.setOnClickListener(new SmsBillClickListener(dialog, smsImportActivity, parsedBill, 0));
                                    // Reporting a parse issue is offered only for uncertain matches
                                    detailBinding.reportButton.setVisibility(confidence < 1.0f ? View.VISIBLE : View.GONE);
                                    detailBinding.reportButton.setOnClickListener(new SmsBillClickListener(dialog, smsImportActivity, parsedBill, 1));
                                    detailBinding.closeButton.setOnClickListener(new DialogDismissClickListener(dialog, 4));
                                    detailBinding.importButton.setOnClickListener(new SmsBillClickListener(smsImportActivity, parsedBill, dialog));
                                    // Returns Unit right after show, without waiting for any
                                    // button.
                                    dialog.show();
                                    return kotlin.Unit.INSTANCE;
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. missingId then holds that view's id,
                // so the message names its resource; if the close button is missing, the close
                // button's name appears.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // Any kind other than 0 or 1 also routes to setTime, whose default branch writes
                // TaskDetailActivity's reminder calendar.
                setTime(((Number)first).intValue(), ((Number)second).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Sets hour and minute on the owner's calendar and keeps its date fields. Kind 0 writes
     * AddTaskActivity.calendar and refreshes its time text. Any other kind writes
     * TaskDetailActivity.reminderCalendar and refreshes the reminder views.
     */
    public final void setTime(int hour, int minute) {
        switch (kind) {
            case 0:
                AddTaskActivity addTaskActivity = (AddTaskActivity)owner;
                addTaskActivity.calendar.set(Calendar.HOUR_OF_DAY, hour);
                addTaskActivity.calendar.set(Calendar.MINUTE, minute);
                // Zeroing seconds and milliseconds puts the stored time exactly on the minute, so
                // hour 14 and minute 30 give 14:30:00.000.
                addTaskActivity.calendar.set(Calendar.SECOND, 0);
                addTaskActivity.calendar.set(Calendar.MILLISECOND, 0);
                // The refresh runs after all four fields are written, so the text reflects the
                // complete new time.
                addTaskActivity.updateTimeText();
                return;
            default:
                TaskDetailActivity taskDetailActivity = (TaskDetailActivity)owner;
                taskDetailActivity.reminderCalendar.set(Calendar.HOUR_OF_DAY, hour);
                taskDetailActivity.reminderCalendar.set(Calendar.MINUTE, minute);
                taskDetailActivity.reminderCalendar.set(Calendar.SECOND, 0);
                taskDetailActivity.reminderCalendar.set(Calendar.MILLISECOND, 0);
                taskDetailActivity.updateReminderViews();
                return;
        }
    }
}
