package app.bills.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.galnobex.R;
import com.galnobex.model.BankInfo;

import kotlin.NoWhenBranchMatchedException;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import app.cards.ItemCardBinding;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.finance.AlarmScheduler;
import app.finance.BankNameLocalizer;
import app.finance.ColorPalette;

import app.bank.BankBillInfo;

import app.rows.UnmatchedSmsBinding;

import app.sms.bill.ParsedRecord;

import app.ui.DispatchClickListener;

/**
 * One adapter class serves two lists, chosen by viewType. A value of 0 shows BankBillInfo cards,
 * and any other value shows ParsedRecord rows for unmatched SMS. The items list must hold the type
 * that matches viewType, or the casts in binding fail.
 */
public final class ImportListAdapter extends RecyclerView.Adapter {

    public final Function1 listener;
    public final List items;
    /**
     * Fixed for the adapter's lifetime, so every row of one instance uses the same layout.
     */
    public final int viewType;

    public ImportListAdapter(ArrayList items, Function1 listener, int viewType) {
        this.viewType = viewType;
        if (viewType != 1) {
            this.items = items;
            this.listener = listener;
        } else {
            this.items = items;
            this.listener = listener;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        switch (this.viewType) {
            case 0:
                ServerBillViewHolder serverBillViewHolder = (ServerBillViewHolder) viewHolderBase;
                BankBillInfo bankBillInfo = (BankBillInfo) this.items.get(i);
                ItemCardBinding itemCardBinding = serverBillViewHolder.binding;
                Context context = itemCardBinding.getRoot().getContext();
                ((TextView) itemCardBinding.primaryText).setText(BankNameLocalizer.localizeBankName(context, bankBillInfo.bankName));
                TextView textView = (TextView) itemCardBinding.detailText;
                int i2 = bankBillInfo.billingDay;
                // Billing and due days are shown only when both fall within 1 to 31. A 0 or 32 in
                // either shows the fill-on-import hint, while days 5 and 25 give the dates text.
                if (1 > i2 || i2 >= 32) {
                    textView.setText(context.getString(R.string.auto_import_fill_on_import));
                } else {
                    int i3 = bankBillInfo.dueDay;
                    if (1 > i3 || i3 >= 32) {
                        textView.setText(context.getString(R.string.auto_import_fill_on_import));
                    } else {
                        textView.setText(context.getString(R.string.auto_import_dates_format, Integer.valueOf(i2), Integer.valueOf(i3)));
                    }
                }
                // intlCountry is used only when it is non-empty. Otherwise the chain falls through
                // to the fixed region labels, ending with the cn label.
                String str = bankBillInfo.region;
                ((TextView) itemCardBinding.labelText).setText(Intrinsics.areEqual(str, "intl") && bankBillInfo.intlCountry.length() > 0 ? BankInfo.INSTANCE.intlCountryLabel(context, bankBillInfo.intlCountry) : Intrinsics.areEqual(str, "hk") ? context.getString(R.string.bank_region_hk) : Intrinsics.areEqual(str, "intl") ? context.getString(R.string.bank_region_intl) : context.getString(R.string.bank_region_cn));
                AlarmScheduler.applyColorBar((View) itemCardBinding.accentView, (View) itemCardBinding.colorBar, ColorPalette.colorForTag(bankBillInfo.colorTag));
                ((MaterialButton) itemCardBinding.actionView).setOnClickListener(new DispatchClickListener(this, 5, bankBillInfo));
                return;
            default:
                TaskViewModel taskViewModel = (TaskViewModel) viewHolderBase;
                ParsedRecord parsedRecord = (ParsedRecord) this.items.get(i);
                UnmatchedSmsBinding smsBinding = taskViewModel.binding;
                Context context2 = ((LinearLayout) smsBinding.root).getContext();
                TextView textView2 = (TextView) smsBinding.bankView;
                String str2 = parsedRecord.guessedBank;
                // Bank names caught by this check, including the localized unknown-bank string
                // itself, are nulled. They then show the unmatched unknown-bank label instead of
                // being localized.
                if (str2 != null && (kotlin.text.StringsKt.isBlank(str2) || Intrinsics.areEqual(str2, context2.getString(R.string.unknown_bank)))) {
                    str2 = null;
                }
                String string = str2 != null
                        ? BankNameLocalizer.localizeBankName(context2, str2)
                        : context2.getString(R.string.sms_unmatched_unknown_bank);
                textView2.setText(string);
                ((TextView) smsBinding.previewView).setText(kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.replace(parsedRecord.body, "\n", " ", false)).toString());
                // The mapping goes by ordinal: 0 means not parsed, 1 means low confidence, and any
                // other value throws. Reordering or adding reason constants changes or breaks
                // this.
                int iOrdinal = parsedRecord.reason.ordinal();
                String reasonText;
                if (iOrdinal == 0) {
                    reasonText = context2.getString(R.string.sms_unmatched_not_parsed);
                } else if (iOrdinal == 1) {
                    reasonText = context2.getString(R.string.sms_unmatched_low_confidence);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                ((TextView) smsBinding.reasonView).setText(reasonText);
                ((MaterialButton) smsBinding.reportButton).setOnClickListener(new CodeFormatter(taskViewModel.adapter, parsedRecord, 0));

                // The report button and the whole row share CodeFormatter and are told apart by
                // the last argument: 0 for the button, 1 for the row.
                LinearLayout rowRoot = (LinearLayout) smsBinding.root;
                rowRoot.setOnClickListener(new CodeFormatter(taskViewModel.adapter, parsedRecord, 1));
                return;
        }
    }

    /**
     * Inflates the layout for this adapter's viewType. In each branch the ID variable is set
     * before every lookup, so the exception names the first missing view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_server_bill, recyclerView, false);
                int i2 = R.id.btnImport;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnImport);
                if (materialButton != null) {
                    i2 = R.id.colorBar;
                    View colorBarView = ViewBindings.findChildViewById(view, R.id.colorBar);
                    if (colorBarView != null) {
                        i2 = R.id.colorBarGlow;
                        View glowView = ViewBindings.findChildViewById(view, R.id.colorBarGlow);
                        if (glowView != null) {
                            i2 = R.id.tvBankName;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBankName);
                            if (textView != null) {
                                i2 = R.id.tvDates;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDates);
                                if (textView2 != null) {
                                    i2 = R.id.tvRegion;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRegion);
                                    if (textView3 != null) {
                                        return new ServerBillViewHolder(new ItemCardBinding((LinearLayout) view, materialButton, colorBarView, glowView, textView, textView2, textView3));
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
            default:
                View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_unmatched_sms, recyclerView, false);
                int i3 = R.id.btnReportTemplate;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.btnReportTemplate);
                if (materialButton2 != null) {
                    i3 = R.id.tvUnmatchedBank;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvUnmatchedBank);
                    if (textView4 != null) {
                        i3 = R.id.tvUnmatchedPreview;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvUnmatchedPreview);
                        if (textView5 != null) {
                            i3 = R.id.tvUnmatchedReason;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvUnmatchedReason);
                            if (textView6 != null) {
                                LinearLayout linearLayout = (LinearLayout) viewInflate;
                                UnmatchedSmsBinding smsBinding = new UnmatchedSmsBinding();
                                smsBinding.root = linearLayout;
                                smsBinding.reportButton = materialButton2;
                                smsBinding.bankView = textView4;
                                smsBinding.previewView = textView5;
                                smsBinding.reasonView = textView6;
                                return new TaskViewModel(this, smsBinding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i3)));
        }
    }
}
