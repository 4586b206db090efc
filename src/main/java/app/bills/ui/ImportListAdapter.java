/*
 * Shows one of two lists, chosen by the constructor's viewType: 0 gives bank bill cards
 * (BankBillInfo) with an import button, and any other value gives rows for SMS messages that were
 * not matched (ParsedRecord). onCreateViewHolder inflates and checks that mode's layout, and
 * onBindViewHolder casts both the holder and the item to that mode's types. So every element of
 * items must match the mode, or binding throws ClassCastException. Card clicks go through
 * DispatchClickListener with code 5 and this adapter. Row clicks go through
 * UnmatchedSmsClickListener with the holder's adapter.
 */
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
 * The mode comes from the viewType field alone. onCreateViewHolder ignores its itemViewType
 * argument, so one adapter never mixes the two kinds of row.
 */
public final class ImportListAdapter extends RecyclerView.Adapter {

    public final Function1 listener;
    /**
     * Holds BankBillInfo when viewType is 0 and ParsedRecord otherwise. Positions index it
     * directly.
     */
    public final List items;
    /**
     * 0 selects server bill cards, and every other value selects unmatched SMS rows.
     */
    public final int viewType;

    /**
     * The list reference is stored as passed, so changes the caller makes to it appear once the
     * adapter is notified.
     */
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
        // Both modes count one row per list element, with no headers or footers.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                ServerBillViewHolder serverBillViewHolder = (ServerBillViewHolder) holder;
                // The cast relies on viewType 0 having been given a list of BankBillInfo.
                BankBillInfo bankBillInfo = (BankBillInfo) this.items.get(position);
                ItemCardBinding itemCardBinding = serverBillViewHolder.binding;
                Context context = itemCardBinding.getRoot().getContext();
                ((TextView) itemCardBinding.primaryText).setText(BankNameLocalizer.localizeBankName(context, bankBillInfo.bankName));
                TextView datesView = (TextView) itemCardBinding.detailText;
                int billingDay = bankBillInfo.billingDay;
                // Dates show only when both days fall in 1..31. For example, billing day 5 and due
                // day 25 fill the dates format with 5 and 25, while billing day 0 or due day 32
                // shows the fill-on-import text.
                if (1 > billingDay || billingDay >= 32) {
                    datesView.setText(context.getString(R.string.auto_import_fill_on_import));
                } else {
                    int dueDay = bankBillInfo.dueDay;
                    if (1 > dueDay || dueDay >= 32) {
                        datesView.setText(context.getString(R.string.auto_import_fill_on_import));
                    } else {
                        datesView.setText(context.getString(R.string.auto_import_dates_format, Integer.valueOf(billingDay), Integer.valueOf(dueDay)));
                    }
                }
                // Region "intl" with a non-empty intlCountry shows that country's label. "intl"
                // with an empty country shows the generic international label, and "hk" shows the
                // HK label. Any other value, including null (areEqual tolerates null), falls
                // through to the CN label.
                String region = bankBillInfo.region;
                ((TextView) itemCardBinding.labelText).setText(Intrinsics.areEqual(region, "intl") && bankBillInfo.intlCountry.length() > 0 ? BankInfo.INSTANCE.intlCountryLabel(context, bankBillInfo.intlCountry) : Intrinsics.areEqual(region, "hk") ? context.getString(R.string.bank_region_hk) : Intrinsics.areEqual(region, "intl") ? context.getString(R.string.bank_region_intl) : context.getString(R.string.bank_region_cn));
                // The bar colour comes from the bill's colorTag, not from its bank name.
                AlarmScheduler.applyColorBar((View) itemCardBinding.accentView, (View) itemCardBinding.colorBar, ColorPalette.colorForTag(bankBillInfo.colorTag));
                ((MaterialButton) itemCardBinding.actionView).setOnClickListener(new DispatchClickListener(this, 5, bankBillInfo));
                return;
            default:
                // In every mode other than 0, the holder must be the UnmatchedSmsViewHolder built
                // in onCreateViewHolder.
                UnmatchedSmsViewHolder unmatchedHolder = (UnmatchedSmsViewHolder) holder;
                ParsedRecord parsedRecord = (ParsedRecord) this.items.get(position);
                UnmatchedSmsBinding smsBinding = unmatchedHolder.binding;
                Context context2 = ((LinearLayout) smsBinding.root).getContext();
                TextView bankView = (TextView) smsBinding.bankView;
                String bankName = parsedRecord.guessedBank;
                // A blank guess, or one equal to the localized unknown-bank text, is treated like
                // null. For example, "  " becomes null, and the row shows the unmatched
                // unknown-bank text instead of a localized name.
                if (bankName != null && (kotlin.text.StringsKt.isBlank(bankName) || Intrinsics.areEqual(bankName, context2.getString(R.string.unknown_bank)))) {
                    bankName = null;
                }
                String bankLabel = bankName != null
                        ? BankNameLocalizer.localizeBankName(context2, bankName)
                        : context2.getString(R.string.sms_unmatched_unknown_bank);
                bankView.setText(bankLabel);
                ((TextView) smsBinding.previewView).setText(kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.replace(parsedRecord.body, "\n", " ", false)).toString());
                // Ordinal 0 maps to not parsed and 1 to low confidence. Any further constant in
                // the reason enum throws NoWhenBranchMatchedException here until it gets its own
                // branch.
                int reasonOrdinal = parsedRecord.reason.ordinal();
                String reasonText;
                if (reasonOrdinal == 0) {
                    reasonText = context2.getString(R.string.sms_unmatched_not_parsed);
                } else if (reasonOrdinal == 1) {
                    reasonText = context2.getString(R.string.sms_unmatched_low_confidence);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                ((TextView) smsBinding.reasonView).setText(reasonText);
                ((MaterialButton) smsBinding.reportButton).setOnClickListener(new UnmatchedSmsClickListener(unmatchedHolder.adapter, parsedRecord, 0));

                // The report button and the whole row share UnmatchedSmsClickListener and are told apart by
                // the last argument: 0 for the button, 1 for the row.
                LinearLayout rowRoot = (LinearLayout) smsBinding.root;
                rowRoot.setOnClickListener(new UnmatchedSmsClickListener(unmatchedHolder.adapter, parsedRecord, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int itemViewType) {
        // Inflates the layout for the adapter's mode, whatever itemViewType RecyclerView passes
        // in.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_bill, parent, false);
                // missingCardId is set just before each lookup, in the order btnImport, colorBar,
                // colorBarGlow, tvBankName, tvDates, tvRegion. The thrown message therefore names
                // the first view that the layout lacks.
                int missingCardId = R.id.btnImport;
                MaterialButton importButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnImport);
                if (importButton != null) {
                    missingCardId = R.id.colorBar;
                    View colorBarView = ViewBindings.findChildViewById(view, R.id.colorBar);
                    if (colorBarView != null) {
                        missingCardId = R.id.colorBarGlow;
                        View glowView = ViewBindings.findChildViewById(view, R.id.colorBarGlow);
                        if (glowView != null) {
                            missingCardId = R.id.tvBankName;
                            TextView bankNameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBankName);
                            if (bankNameView != null) {
                                missingCardId = R.id.tvDates;
                                TextView datesView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDates);
                                if (datesView != null) {
                                    missingCardId = R.id.tvRegion;
                                    TextView regionView = (TextView) ViewBindings.findChildViewById(view, R.id.tvRegion);
                                    if (regionView != null) {
                                        // The layout root is cast to LinearLayout, so
                                        // item_server_bill must keep a LinearLayout at its root.
                                        return new ServerBillViewHolder(new ItemCardBinding((LinearLayout) view, importButton, colorBarView, glowView, bankNameView, datesView, regionView));
                                    }
                                }
                            }
                        }
                    }
                }
                // The message uses the full resource name of the missing ID, taken from the
                // inflated view's resources.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingCardId)));
            default:
                View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unmatched_sms, parent, false);
                // Same scheme as the card layout, checked in the order btnReportTemplate,
                // tvUnmatchedBank, tvUnmatchedPreview, tvUnmatchedReason.
                int missingRowId = R.id.btnReportTemplate;
                MaterialButton reportButton = (MaterialButton) ViewBindings.findChildViewById(rowView, R.id.btnReportTemplate);
                if (reportButton != null) {
                    missingRowId = R.id.tvUnmatchedBank;
                    TextView bankView = (TextView) ViewBindings.findChildViewById(rowView, R.id.tvUnmatchedBank);
                    if (bankView != null) {
                        missingRowId = R.id.tvUnmatchedPreview;
                        TextView previewView = (TextView) ViewBindings.findChildViewById(rowView, R.id.tvUnmatchedPreview);
                        if (previewView != null) {
                            missingRowId = R.id.tvUnmatchedReason;
                            TextView reasonView = (TextView) ViewBindings.findChildViewById(rowView, R.id.tvUnmatchedReason);
                            if (reasonView != null) {
                                LinearLayout rowRoot = (LinearLayout) rowView;
                                // The binding is filled field by field only after all four views
                                // were found, so its fields are never null.
                                UnmatchedSmsBinding smsBinding = new UnmatchedSmsBinding();
                                smsBinding.root = rowRoot;
                                smsBinding.reportButton = reportButton;
                                smsBinding.bankView = bankView;
                                smsBinding.previewView = previewView;
                                smsBinding.reasonView = reasonView;
                                // The holder keeps this adapter, which onBindViewHolder hands to
                                // both row click listeners.
                                return new UnmatchedSmsViewHolder(this, smsBinding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(missingRowId)));
        }
    }
}
