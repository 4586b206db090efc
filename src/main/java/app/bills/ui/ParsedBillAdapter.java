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
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.finance.AlarmScheduler;
import app.finance.BankNameLocalizer;
import app.finance.ColorPalette;
import app.finance.CurrencyUtils;

import app.sms.bill.ParsedBill;

/**
 * Adapter for parsed SMS bills. Each row has a swipeable foreground layer, and multi-selection is
 * tracked by billKey strings in selectedKeys, not by list positions.
 */
public final class ParsedBillAdapter extends RecyclerView.Adapter {

    public final List<ParsedBill> bills;
    public final kotlin.jvm.functions.Function2 listener;
    public final kotlin.jvm.functions.Function1 onSwipeDelete;
    public final kotlin.jvm.functions.Function1 onLongClick;
    public boolean selectionMode;
    public final LinkedHashSet<String> selectedKeys = new LinkedHashSet();

    /**
     * The key is built from SMS date, bank name and body hash. Bills that share all three map to
     * one key, so selecting one marks both as selected.
     */
    public static String billKey(ParsedBill bill) {
        return bill.smsDate + "_" + bill.bankName + "_" + bill.smsBody.hashCode();
    }

    public ParsedBillAdapter(ArrayList<ParsedBill> bills, DialogActionLambda listener, SmsImportLambda onSwipeDelete, SmsImportLambda onLongClick) {
        this.bills = bills;
        this.listener = listener;
        this.onSwipeDelete = onSwipeDelete;
        this.onLongClick = onLongClick;
    }

    /**
     * Inflates the swipe row and binds its card and foreground. i2 is set before each lookup so
     * that the exception names the first missing view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_parsed_bill_swipe, recyclerView, false);
        int i2 = R.id.includeParsedBillCard;
        View cardView = ViewBindings.findChildViewById(viewInflate, R.id.includeParsedBillCard);
        if (cardView != null) {
            ItemParsedBillCardBinding card = ItemParsedBillCardBinding.bind(cardView);
            i2 = R.id.layoutForeground;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.layoutForeground);
            if (frameLayout != null) {
                return new BillViewHolder(this, new DueDaysBinding((ConstraintLayout) viewInflate, card, frameLayout, (ConstraintLayout) viewInflate, 13));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    /**
     * Every field is set on each bind, including hidden states and listeners, because a holder is
     * reused for other bills. The click listener captures position i as of this bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        BillViewHolder billViewHolder = (BillViewHolder) viewHolderBase;
        ParsedBill bill = this.bills.get(i);
        ItemParsedBillCardBinding card = billViewHolder.amountView;
        Context context = ((LinearLayout) card.root).getContext();
        View view = (FrameLayout) billViewHolder.binding.foreground;
        // A reused holder may still be shifted or faded by an earlier swipe, so offset and alpha
        // are reset before showing a new bill.
        view.setTranslationX(0.0f);
        view.setClipToOutline(true);
        LinkedHashSet<String> linkedHashSet = billViewHolder.adapter.selectedKeys;
        String strBillKey = billKey(bill);
        boolean isSelected = linkedHashSet.contains(strBillKey);
        boolean inSelectionMode = billViewHolder.adapter.selectionMode;
        int i2 = R.drawable.bg_task_row;
        // The selected background applies only in selection mode. Outside it, a key left in
        // selectedKeys has no effect on the row.
        if (inSelectionMode) {
            if (isSelected) {
                i2 = R.drawable.bg_task_row_selected;
            }
            view.setBackgroundResource(i2);
        } else {
            view.setBackgroundResource(R.drawable.bg_task_row);
        }
        view.setAlpha(1.0f);
        Map map = ColorPalette.palette;
        String str = bill.bankName;
        AlarmScheduler.applyColorBar((View) card.colorBarGlow, (View) card.colorBar, ColorPalette.colorForBank(str));
        TextView textView = (TextView) card.tvBankName;
        Map map2 = BankNameLocalizer.bankNames;
        textView.setText(BankNameLocalizer.localizeBankName(context, str));
        String str2 = bill.cardTail;
        if (str2.length() > 0) {
            TextView textView2 = (TextView) card.tvCardTail;
            textView2.setVisibility(0);
            // Tails of up to four characters get the tail label and longer ones get the order
            // label, e.g. "1234" versus "123456".
            String string2 = str2.length() <= 4 ? context.getString(R.string.label_tail_short) : context.getString(R.string.label_order_short);
            textView2.setText(string2 + " " + str2);
        } else {
            ((TextView) card.tvCardTail).setVisibility(8);
        }
        String str3 = bill.currency;
        Double d = bill.billAmount;
        // A missing amount keeps the amount field visible, showing the pending label instead of
        // hiding it.
        if (d != null) {
            TextView textView3 = (TextView) card.tvBillAmount;
            textView3.setVisibility(0);
            String string3 = bill.isFullRepayment ? context.getString(R.string.label_full_prefix) : "";
            String strCurrencySymbol = CurrencyUtils.currencySymbol(str3);
            double amount = d.doubleValue();
            Object[] args = new Object[1];
            args[0] = Double.valueOf(amount);
            // Two decimals, e.g. 1234.5 becomes "1234.50", placed after the optional full prefix
            // and the currency symbol.
            String str4 = String.format("%.2f", Arrays.copyOf(args, args.length));
            textView3.setText(string3 + strCurrencySymbol + str4);
        } else {
            TextView textView4 = (TextView) card.tvBillAmount;
            textView4.setVisibility(0);
            textView4.setText(context.getString(R.string.label_amount_pending));
        }
        String str5 = bill.repaymentDate;
        if (str5 != null) {
            TextView textView5 = (TextView) card.tvDueDate;
            textView5.setVisibility(0);
            textView5.setText(context.getString(R.string.sms_due_date_format, str5));
        } else {
            ((TextView) card.tvDueDate).setVisibility(8);
        }
        Double d2 = bill.minPayment;
        if (d2 != null) {
            TextView textView6 = (TextView) card.tvMinPayment;
            textView6.setVisibility(0);
            List list = CurrencyUtils.currencies;
            textView6.setText(context.getString(R.string.sms_min_payment_format, CurrencyUtils.formatAmount(str3, d2.doubleValue())));
        } else {
            ((TextView) card.tvMinPayment).setVisibility(8);
        }
        // The score is scaled and truncated, not rounded: 0.9 gives 90 (high), 0.5 gives 50 (mid)
        // and 0.449 gives 44 (low).
        int i3 = (int) (bill.confidence * 100);
        TextView textView7 = (TextView) card.tvConfidence;
        textView7.setText(context.getString(R.string.sms_confidence_format, i3));
        int confidenceColor = context.getColor(i3 >= 70 ? R.color.sms_confidence_high : i3 >= 45 ? R.color.sms_confidence_mid : R.color.sms_confidence_low);
        textView7.setBackgroundResource(R.drawable.bg_tag_pill);
        textView7.setTextColor(confidenceColor);
        ((TextView) card.tvSmsDate).setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(bill.smsDate)));
        ((ConstraintLayout) billViewHolder.binding.root).setOnClickListener(new BillClickListener(billViewHolder.adapter, bill, i, billViewHolder));
        ((ConstraintLayout) billViewHolder.binding.root).setOnLongClickListener(new BillLongClickListener(billViewHolder.adapter));
    }

    /**
     * When this hook runs for a holder, any swipe offset on its foreground is cleared. A row
     * without layoutForeground is left as is.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        View viewFindViewById = holder.itemView.findViewById(R.id.layoutForeground);
        if (viewFindViewById != null) {
            viewFindViewById.setTranslationX(0.0f);
        }
    }

    /**
     * One row per bill.
     */
    @Override
    public final int getItemCount() {
        return this.bills.size();
    }
}
