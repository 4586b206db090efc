/*
 * Builds the callbacks for importing a detected card bill. One variant turns a bill into its
 * localized bank name. The other builds and shows the import dialog. That dialog variant looks up
 * each required view, picks starting values for currency, billing day and due day, and stores them
 * in mutable Ref holders. It then gives those holders to the day listeners, the currency callback
 * and the import button, so each of them reads and writes the same current values. Nothing is
 * shown until every view lookup succeeds; otherwise a NullPointerException names the missing view.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.galnobex.AutoImportActivity;
import com.galnobex.R;
import com.galnobex.model.BankInfo;

import app.bank.BankBillInfo;
import app.binding.AutoImportBillViews;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;
import app.finance.AlarmScheduler;
import app.finance.BankNameLocalizer;
import app.finance.ColorPalette;
import app.finance.CurrencyUtils;
import app.finance.TaskReminderHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import androidx.viewbinding.ViewBindings;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.support.CurrencyPickerBinding;
import app.widget.CallbackHolder;

import java.util.List;
import java.util.Map;

/**
 * One-argument function whose behaviour is chosen by variant: 0 returns a localized bank name, and
 * any other value opens the import dialog and returns Unit.
 */
public final class AutoImportBillLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 for the bank-name mapping, anything else for the dialog.
     */
    public final int variant;
    public final AutoImportActivity activity;

    public AutoImportBillLambda(AutoImportActivity activity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                // The argument must be a non-null BankBillInfo. The result is the bank name passed
                // through BankNameLocalizer for this activity.
                BankBillInfo bankBillInfo = (BankBillInfo) value;
                Checks.parameterNotNull("it", bankBillInfo);
                Map map = BankNameLocalizer.bankNames;
                return BankNameLocalizer.localizeBankName(this.activity, bankBillInfo.bankName);
            default:
                // Dialog branch: the bill supplies the bank name, region, colour tag, days and
                // amount used below.
                BankBillInfo bill = (BankBillInfo) value;
                Checks.parameterNotNull("bill", bill);
                AutoImportActivity autoImportActivity = this.activity;
                int i9 = AutoImportActivity.BASE_VALUE;
                // The layout is inflated without a parent and not attached, so it can be handed to
                // the AlertDialog builder as its content view.
                View dialogView = autoImportActivity.getLayoutInflater().inflate(R.layout.dialog_auto_import_bill, null, false);
                // missingId, and later missingId2, always hold the id of the view being looked up. If a lookup
                // returns null, the throw at the end names that id. Every view below is required.
                int missingId = R.id.btnDialogCancel;
                MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(dialogView, R.id.btnDialogCancel);
                if (cancelButton != null) {
                    missingId = R.id.btnDialogImport;
                    MaterialButton importButton = (MaterialButton) ViewBindings.findChildViewById(dialogView, R.id.btnDialogImport);
                    if (importButton != null) {
                        missingId = R.id.etAmount;
                        EditText amountInput = (EditText) ViewBindings.findChildViewById(dialogView, R.id.etAmount);
                        if (amountInput != null) {
                            missingId = R.id.includeCurrencyPicker;
                            View currencyPickerView = ViewBindings.findChildViewById(dialogView, R.id.includeCurrencyPicker);
                            if (currencyPickerView != null) {
                                final CurrencyPickerBinding currencyPickerBinding = CurrencyPickerBinding.bind(currencyPickerView);
                                int missingId2 = R.id.layoutBillingDayField;
                                LinearLayout billingDayField = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.layoutBillingDayField);
                                if (billingDayField != null) {
                                    missingId2 = R.id.layoutDueDayField;
                                    LinearLayout dueDayField = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.layoutDueDayField);
                                    if (dueDayField != null) {
                                        missingId2 = R.id.tvAmountSymbol;
                                        TextView amountSymbol = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvAmountSymbol);
                                        if (amountSymbol != null) {
                                            missingId2 = R.id.tvBillingDay;
                                            TextView billingDayText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvBillingDay);
                                            if (billingDayText != null) {
                                                missingId2 = R.id.tvDialogSubtitle;
                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvDialogSubtitle);
                                                if (subtitleText != null) {
                                                    missingId2 = R.id.tvDialogTitle;
                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvDialogTitle);
                                                    if (titleText != null) {
                                                        missingId2 = R.id.tvDueDay;
                                                        TextView dueDayText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvDueDay);
                                                        if (dueDayText != null) {
                                                            // The layout's root must be a LinearLayout; any
                                                            // other root type fails here with a
                                                            // ClassCastException.
                                                            final LinearLayout dialogRoot = (LinearLayout) dialogView;
                                                            // Collects the found views in one holder, which is
                                                            // passed to every listener and callback created
                                                            // below.
                                                            final AutoImportBillViews autoImportBillViews = new AutoImportBillViews();
                                                            autoImportBillViews.root = dialogRoot;
                                                            autoImportBillViews.btnDialogCancel = cancelButton;
                                                            autoImportBillViews.btnDialogImport = importButton;
                                                            autoImportBillViews.etAmount = amountInput;
                                                            autoImportBillViews.includeCurrencyPicker = currencyPickerBinding;
                                                            autoImportBillViews.layoutBillingDayField = billingDayField;
                                                            autoImportBillViews.layoutDueDayField = dueDayField;
                                                            autoImportBillViews.tvAmountSymbol = amountSymbol;
                                                            autoImportBillViews.tvBillingDay = billingDayText;
                                                            autoImportBillViews.tvDialogSubtitle = subtitleText;
                                                            autoImportBillViews.tvDialogTitle = titleText;
                                                            autoImportBillViews.tvDueDay = dueDayText;
                                                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(autoImportActivity);
                                                            dialogBuilder.setView((LinearLayout) autoImportBillViews.root);
                                                            // The dialog is created but not shown here, so its
                                                            // window can be adjusted and its listeners wired
                                                            // before it appears at the end.
                                                            final AlertDialog dialog = dialogBuilder.create();
                                                            Window window = dialog.getWindow();
                                                            if (window != null) {
                                                                // A transparent window background leaves only the
                                                                // inflated layout's own background visible.
                                                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                                            }
                                                            // Dialog width is 90% of the screen width, truncated
                                                            // to an int. For example, 1080 px gives 972 px. The
                                                            // -2 passed as height is WRAP_CONTENT.
                                                            int dialogWidth = (int) (autoImportActivity.getResources().getDisplayMetrics().widthPixels * 0.9f);
                                                            Window window2 = dialog.getWindow();
                                                            if (window2 != null) {
                                                                window2.setLayout(dialogWidth, -2);
                                                            }
                                                            // Holds the currently chosen currency code. The
                                                            // currency callback overwrites it and the import
                                                            // button reads it, so the import uses the latest
                                                            // pick.
                                                            final ObjectRef currencyRef = new ObjectRef();
                                                            List currencies = CurrencyUtils.currencies;
                                                            String region = bill.region;
                                                            Checks.parameterNotNull("region", region);
                                                            String intlCountry = bill.intlCountry;
                                                            Checks.parameterNotNull("intlCountry", intlCountry);
                                                            // Default currency by region: "hk" gives HKD, "intl"
                                                            // asks BankInfo for the default of bill.intlCountry,
                                                            // and any other region, such as "cn", gives CNY.
                                                            currencyRef.element = Intrinsics.areEqual(region, "hk") ? "HKD" : Intrinsics.areEqual(region, "intl") ? BankInfo.INSTANCE.defaultCurrencyForIntlCountry(intlCountry) : "CNY";
                                                            Map colors = ColorPalette.palette;
                                                            // Bank colour looked up from the bill's colour tag.
                                                            // It tints the amount's currency symbol, both now
                                                            // and on every later currency change.
                                                            final int colorFor = ColorPalette.colorForTag(bill.colorTag);
                                                            BankInfo bankInfo = BankInfo.INSTANCE;
                                                            String bankName = bill.bankName;
                                                            // May return null when the bank name is not known.
                                                            // In that case neither day has a bank default, and
                                                            // an out-of-range day becomes 0.
                                                            final BankInfo.BankCreditCardInfo findBank = bankInfo.findBank(bankName);
                                                            // Days outside 1..31 count as unset; fall back to the bank's default, then 0.
                                                            final IntRef billingDayRef = new IntRef();
                                                            Integer billingDay = bill.billingDay;
                                                            // bill.billingDay is unboxed before the range check,
                                                            // so it must not be null here.
                                                            int intValue = billingDay.intValue();
                                                            if (1 > intValue || intValue >= 32) {
                                                                billingDay = null;
                                                            }
                                                            if (billingDay == null) {
                                                                if (findBank != null) {
                                                                    // The bank's default is also unboxed, so it must be
                                                                    // non-null whenever the bank is found. Example: bill
                                                                    // day 35 and bank default 10 give 10; bill day 35
                                                                    // and no known bank give 0.
                                                                    billingDay = findBank.getDefaultBillingDay();
                                                                    int defaultBillingDay = billingDay.intValue();
                                                                    if (1 > defaultBillingDay || defaultBillingDay >= 32) {
                                                                        billingDay = null;
                                                                    }
                                                                }
                                                                billingDayRef.element = billingDay == null ? 0 : billingDay.intValue();
                                                            } else {
                                                                billingDayRef.element = billingDay.intValue();
                                                            }
                                                            // The due day is resolved the same way as the
                                                            // billing day: a bill value in 1..31, else the
                                                            // bank's default in 1..31, else 0.
                                                            final IntRef dueDayRef = new IntRef();
                                                            Integer dueDay = bill.dueDay;
                                                            // bill.dueDay is unboxed directly, so it must not be
                                                            // null.
                                                            int intValue2 = dueDay.intValue();
                                                            if (1 > intValue2 || intValue2 >= 32) {
                                                                dueDay = null;
                                                            }
                                                            if (dueDay != null) {
                                                                dueDayRef.element = dueDay.intValue();
                                                            } else {
                                                                Integer defaultDueDay = null;
                                                                if (findBank != null) {
                                                                    defaultDueDay = findBank.getDefaultDueDay();
                                                                    int intValue3 = defaultDueDay.intValue();
                                                                    if (1 > intValue3 || intValue3 >= 32) {
                                                                        defaultDueDay = null;
                                                                    }
                                                                }
                                                                // Example: due day 0 with a bank default of 25 gives
                                                                // 25; with a default of 40 the default is rejected
                                                                // and the result is 0.
                                                                dueDayRef.element = defaultDueDay != null ? defaultDueDay.intValue() : 0;
                                                            }
                                                            // The title shows the same localized bank name that
                                                            // variant 0 returns.
                                                            titleText.setText(BankNameLocalizer.localizeBankName(autoImportActivity, bankName));
                                                            Double billAmount = bill.billAmount;
                                                            // The amount is prefilled only when it is present
                                                            // and positive; null, zero or negative leaves the
                                                            // field empty. Double.toString is used, so 1234.5
                                                            // shows as "1234.5", and values of 10 million or
                                                            // more appear in E notation, such as "1.0E7".
                                                            if (billAmount != null && billAmount.doubleValue() > 0.0d) {
                                                                amountInput.setText(billAmount.toString());
                                                            }
                                                            // Variant 0 is for the billing day and 1 for the due
                                                            // day. Each listener gets its own IntRef, so a
                                                            // picked day is written where the import button will
                                                            // read it.
                                                            billingDayField.setOnClickListener(new AutoImportDayClickListener(0, autoImportBillViews, autoImportActivity, billingDayRef));
                                                            dueDayField.setOnClickListener(new AutoImportDayClickListener(1, autoImportBillViews, autoImportActivity, dueDayRef));
                                                            TextView tvBillingDay = (TextView) autoImportBillViews.tvBillingDay;
                                                            Checks.expressionNotNull("tvBillingDay", tvBillingDay);
                                                            // The initial label is drawn from the resolved
                                                            // value, which may be 0. The true flag marks the
                                                            // billing-day label and false marks the due-day
                                                            // label.
                                                            TaskReminderHelper.setDayText(autoImportActivity, tvBillingDay, billingDayRef.element, true);
                                                            TextView tvDueDay = (TextView) autoImportBillViews.tvDueDay;
                                                            Checks.expressionNotNull("tvDueDay", tvDueDay);
                                                            TaskReminderHelper.setDayText(autoImportActivity, tvDueDay, dueDayRef.element, false);
                                                            GridLayout gridLayout = (GridLayout) ((CurrencyPickerBinding) autoImportBillViews.includeCurrencyPicker).gridCurrency;
                                                            Checks.expressionNotNull("gridCurrency", gridLayout);
                                                            // The grid starts on the default code. The callback
                                                            // refreshes the amount symbol and stores later picks
                                                            // in currencyRef.
                                                            CallbackHolder callbackHolder = AlarmScheduler.bindCurrencyGrid(autoImportActivity, gridLayout, (String) currencyRef.element, 2, new AutoImportCurrencyLambda(colorFor, autoImportBillViews, currencyRef));
                                                            // The grid callback is invoked once with the default
                                                            // code, so the symbol and currencyRef are set before
                                                            // the user picks anything.
                                                            String code = (String) currencyRef.element;
                                                            Checks.parameterNotNull("code", code);
                                                            ((Function1) callbackHolder.callback).invoke(code);
                                                            ((TextView) autoImportBillViews.tvAmountSymbol).setText(CurrencyUtils.currencySymbol((String) currencyRef.element));
                                                            ((TextView) autoImportBillViews.tvAmountSymbol).setTextColor(colorFor);
                                                            ((MaterialButton) autoImportBillViews.btnDialogCancel).setOnClickListener(new DialogDismissClickListener(dialog, 0));
                                                            ((MaterialButton) autoImportBillViews.btnDialogImport).setOnClickListener(new AutoImportConfirmClickListener(autoImportBillViews, dueDayRef, autoImportActivity, billingDayRef, bill, currencyRef, dialog));
                                                            // Shown only after all views, values and listeners
                                                            // are in place.
                                                            dialog.show();
                                                            // The dialog branch returns Unit; only variant 0
                                                            // returns a value.
                                                            return Unit.INSTANCE;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Lookups after the currency picker record their id in missingId2,
                                // so it is copied into missingId before the throw. When the
                                // currency picker itself is missing, this line is not reached and
                                // missingId already holds its id.
                                missingId = missingId2;
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/entry name of the first view not
                // found, for example "...:id/etAmount".
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
        }
    }
}
