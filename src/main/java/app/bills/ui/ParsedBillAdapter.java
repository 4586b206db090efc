/*
 * Lists parsed SMS bills as swipeable cards that support multi-selection. Selection is tracked by
 * string keys from billKey in selectedKeys, not by position, so it stays with the bill when the
 * list shifts. onBindViewHolder reads selectionMode and selectedKeys to pick each row's
 * background, and it wires BillClickListener and BillLongClickListener with this adapter so they
 * can change that state. The swipe foreground's translation is reset both on bind and on recycle,
 * so a half-swiped offset never shows on another bill.
 */
package app.bills.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.databinding.ItemParsedBillCardBinding;
import com.galnobex.R;

import androidx.viewbinding.ViewBindings;

import app.layout.DueDaysBinding;
import app.ui.DialogActionLambda;
import app.ui.SmsImportLambda;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import app.finance.AlarmScheduler;
import app.finance.BankNameLocalizer;
import app.finance.ColorPalette;
import app.finance.CurrencyUtils;

import app.sms.bill.ParsedBill;

public final class ParsedBillAdapter extends RecyclerView.Adapter {

    /**
     * Indexed by adapter position, and the count is its size. The reference is kept as passed.
     */
    public final List<ParsedBill> bills;
    public final kotlin.jvm.functions.Function2 listener;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function1 onSelectionChanged;
    /**
     * Read only while binding, so a change shows on screen only after rows are rebound.
     */
    public boolean selectionMode;
    /**
     * A LinkedHashSet keeps keys in insertion order and ignores a key added twice.
     */
    public final LinkedHashSet<String> selectedKeys = new LinkedHashSet();

    /**
     * Builds the key from the SMS time, bank name and body hash. For example, smsDate 1000, bank
     * "X" and a body hash of 42 give "1000_X_42". Bills that agree on all three share a key, so
     * they are selected together.
     */
    public static String billKey(ParsedBill bill) {
        return bill.smsDate + "_" + bill.bankName + "_" + bill.smsBody.hashCode();
    }

    /**
     * Takes the concrete lambda types, but stores them as plain Function2 and Function1.
     */
    public ParsedBillAdapter(ArrayList<ParsedBill> bills, DialogActionLambda listener, SmsImportLambda onLongPress, SmsImportLambda onSelectionChanged) {
        this.bills = bills;
        this.listener = listener;
        this.onLongPress = onLongPress;
        this.onSelectionChanged = onSelectionChanged;
    }

    /**
     * Inflates the swipe row and binds its card and foreground. missingId is set before each lookup so
     * that the exception names the first missing view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parsed_bill_swipe, parent, false);
        int missingId = R.id.includeParsedBillCard;
        View cardRoot = ViewBindings.findChildViewById(row, R.id.includeParsedBillCard);
        if (cardRoot != null) {
            ItemParsedBillCardBinding card = ItemParsedBillCardBinding.bind(cardRoot);
            missingId = R.id.layoutForeground;
            FrameLayout foreground = (FrameLayout) ViewBindings.findChildViewById(row, R.id.layoutForeground);
            if (foreground != null) {
                return new BillViewHolder(this, new DueDaysBinding((ConstraintLayout) row, card, foreground, (ConstraintLayout) row, 13));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(row.getResources().getResourceName(missingId)));
    }

    /**
     * Every field is set on each bind, including hidden states and listeners, because a holder is
     * reused for other bills. The click listener captures the position as of this bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillViewHolder billViewHolder = (BillViewHolder) holder;
        ParsedBill bill = this.bills.get(position);
        ItemParsedBillCardBinding card = billViewHolder.card;
        Context context = ((LinearLayout) card.root).getContext();
        View foreground = (FrameLayout) billViewHolder.binding.foreground;
        // A holder left swiped by its previous bill would otherwise show this bill shifted
        // sideways.
        foreground.setTranslationX(0.0f);
        foreground.setClipToOutline(true);
        LinkedHashSet<String> selectedKeys = billViewHolder.adapter.selectedKeys;
        String key = billKey(bill);
        boolean isSelected = selectedKeys.contains(key);
        boolean inSelectionMode = billViewHolder.adapter.selectionMode;
        // The selected background is used only when selection mode is on and this bill's key is in
        // selectedKeys. Every other case gets the plain row background.
        int backgroundRes = R.drawable.bg_task_row;
        if (inSelectionMode) {
            if (isSelected) {
                backgroundRes = R.drawable.bg_task_row_selected;
            }
            foreground.setBackgroundResource(backgroundRes);
        } else {
            foreground.setBackgroundResource(R.drawable.bg_task_row);
        }
        foreground.setAlpha(1.0f);
        String bankName = bill.bankName;
        AlarmScheduler.applyColorBar((View) card.colorBarGlow, (View) card.colorBar, ColorPalette.colorForBank(bankName));
        TextView bankNameView = (TextView) card.tvBankName;
        bankNameView.setText(BankNameLocalizer.localizeBankName(context, bankName));
        String cardTail = bill.cardTail;
        // An empty tail hides the view. A tail of at most 4 characters, such as "1234", gets the
        // tail label, and a longer one, such as "123456", gets the order label.
        if (cardTail.length() > 0) {
            TextView tailView = (TextView) card.tvCardTail;
            tailView.setVisibility(View.VISIBLE);
            String tailLabel = cardTail.length() <= 4 ? context.getString(R.string.label_tail_short) : context.getString(R.string.label_order_short);
            tailView.setText(tailLabel + " " + cardTail);
        } else {
            ((TextView) card.tvCardTail).setVisibility(View.GONE);
        }
        String currency = bill.currency;
        Double billAmount = bill.billAmount;
        // The amount is formatted with "%.2f" in the default locale. For example, 1234.5 becomes
        // "1234.50", placed after the optional full-repayment prefix and the CurrencyUtils symbol.
        if (billAmount != null) {
            TextView amountView = (TextView) card.tvBillAmount;
            amountView.setVisibility(View.VISIBLE);
            String fullPrefix = bill.isFullRepayment ? context.getString(R.string.label_full_prefix) : "";
            String currencySymbol = CurrencyUtils.currencySymbol(currency);
            double amount = billAmount.doubleValue();
            Object[] args = new Object[1];
            args[0] = Double.valueOf(amount);
            String amountText = String.format("%.2f", Arrays.copyOf(args, args.length));
            amountView.setText(fullPrefix + currencySymbol + amountText);
        } else {
            // With no amount the view stays visible and shows the pending text, unlike the
            // due-date and minimum-payment views, which hide.
            TextView amountView = (TextView) card.tvBillAmount;
            amountView.setVisibility(View.VISIBLE);
            amountView.setText(context.getString(R.string.label_amount_pending));
        }
        String repaymentDate = bill.repaymentDate;
        if (repaymentDate != null) {
            TextView dueDateView = (TextView) card.tvDueDate;
            dueDateView.setVisibility(View.VISIBLE);
            dueDateView.setText(context.getString(R.string.sms_due_date_format, repaymentDate));
        } else {
            ((TextView) card.tvDueDate).setVisibility(View.GONE);
        }
        Double minPayment = bill.minPayment;
        if (minPayment != null) {
            TextView minPaymentView = (TextView) card.tvMinPayment;
            minPaymentView.setVisibility(View.VISIBLE);
            minPaymentView.setText(context.getString(R.string.sms_min_payment_format, CurrencyUtils.formatAmount(currency, minPayment.doubleValue())));
        } else {
            ((TextView) card.tvMinPayment).setVisibility(View.GONE);
        }
        // The cast truncates. For example, 0.699 gives 69, which picks the mid colour, since 70
        // and above is high, 45 to 69 is mid, and below 45 is low.
        int confidencePercent = (int) (bill.confidence * 100);
        TextView confidenceView = (TextView) card.tvConfidence;
        confidenceView.setText(context.getString(R.string.sms_confidence_format, confidencePercent));
        int confidenceColor = context.getColor(confidencePercent >= 70 ? R.color.sms_confidence_high : confidencePercent >= 45 ? R.color.sms_confidence_mid : R.color.sms_confidence_low);
        confidenceView.setBackgroundResource(R.drawable.bg_tag_pill);
        confidenceView.setTextColor(confidenceColor);
        ((TextView) card.tvSmsDate).setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(bill.smsDate)));
        ((ConstraintLayout) billViewHolder.binding.root).setOnClickListener(new BillClickListener(billViewHolder.adapter, bill, position, billViewHolder));
        ((ConstraintLayout) billViewHolder.binding.root).setOnLongClickListener(new BillLongClickListener(billViewHolder.adapter));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Looks the foreground up by ID and skips the reset if the row has none.
        View foreground = holder.itemView.findViewById(R.id.layoutForeground);
        if (foreground != null) {
            foreground.setTranslationX(0.0f);
        }
    }

    @Override
    public final int getItemCount() {
        // One row per bill, with no header.
        return this.bills.size();
    }
}
