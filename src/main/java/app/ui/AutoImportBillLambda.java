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
import app.dialog.DialogBuilder;
import app.finance.AlarmScheduler;
import app.finance.BankNameLocalizer;
import app.finance.ColorPalette;
import app.finance.CurrencyUtils;
import app.finance.TaskReminderHelper;
import app.function.FunctionBase;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.importer.BillImporter;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import app.result.UnitResult;
import app.support.CurrencyPickerBinding;
import app.widget.CallbackHolder;

import java.util.List;
import java.util.Map;

/**
 * One callback type whose behaviour is picked by variant. Variant 0 maps a bill to its localized
 * bank name. Any other value builds and shows the import dialog for the bill and returns the unit
 * result.
 */
public final class AutoImportBillLambda extends FunctionBase implements Function1 {
    public final int variant;
    public final AutoImportActivity activity;

    public AutoImportBillLambda(AutoImportActivity autoImportActivity, int i9) {
        super(1);
        this.variant = i9;
        this.activity = autoImportActivity;
    }

    @Override // app.callback.DateCallback
    public final Object invoke(Object obj) {
        // Only 0 is special. Every other variant value takes the dialog branch.
        switch (this.variant) {
            case 0:
                BankBillInfo bankBillInfo = (BankBillInfo) obj;
                Checks.parameterNotNull("it", bankBillInfo);
                Map map = BankNameLocalizer.bankNames;
                // The bank code is passed unchanged. The localizer decides what is shown for an
                // unknown code.
                return BankNameLocalizer.localizeBankName(this.activity, bankBillInfo.bankName);
            default:
                BankBillInfo bankBillInfo2 = (BankBillInfo) obj;
                Checks.parameterNotNull("bill", bankBillInfo2);
                AutoImportActivity autoImportActivity = this.activity;
                int i9 = AutoImportActivity.BASE_VALUE;
                // Inflated with no parent and without attaching, because the dialog window becomes
                // the view's parent.
                View inflate = autoImportActivity.getLayoutInflater().inflate(R.layout.dialog_auto_import_bill, null, false);
                // i10, and later i11, always hold the id of the view being looked up. If a lookup
                // returns null, the throw at the end names that id. Every view below is required.
                int i10 = R.id.btnDialogCancel;
                MaterialButton materialButton = (MaterialButton) BillImporter.findView(inflate, R.id.btnDialogCancel);
                if (materialButton != null) {
                    i10 = R.id.btnDialogImport;
                    MaterialButton materialButton2 = (MaterialButton) BillImporter.findView(inflate, R.id.btnDialogImport);
                    if (materialButton2 != null) {
                        i10 = R.id.etAmount;
                        EditText editText = (EditText) BillImporter.findView(inflate, R.id.etAmount);
                        if (editText != null) {
                            i10 = R.id.includeCurrencyPicker;
                            View findView = BillImporter.findView(inflate, R.id.includeCurrencyPicker);
                            if (findView != null) {
                                // The currency picker is an included layout, so it is bound as its
                                // own binding rather than used as a plain view.
                                final CurrencyPickerBinding currencyPickerBinding = CurrencyPickerBinding.bind(findView);
                                int i11 = R.id.layoutBillingDayField;
                                LinearLayout linearLayout2 = (LinearLayout) BillImporter.findView(inflate, R.id.layoutBillingDayField);
                                if (linearLayout2 != null) {
                                    i11 = R.id.layoutDueDayField;
                                    LinearLayout linearLayout3 = (LinearLayout) BillImporter.findView(inflate, R.id.layoutDueDayField);
                                    if (linearLayout3 != null) {
                                        i11 = R.id.tvAmountSymbol;
                                        TextView textView = (TextView) BillImporter.findView(inflate, R.id.tvAmountSymbol);
                                        if (textView != null) {
                                            i11 = R.id.tvBillingDay;
                                            TextView textView2 = (TextView) BillImporter.findView(inflate, R.id.tvBillingDay);
                                            if (textView2 != null) {
                                                i11 = R.id.tvDialogSubtitle;
                                                TextView textView3 = (TextView) BillImporter.findView(inflate, R.id.tvDialogSubtitle);
                                                if (textView3 != null) {
                                                    i11 = R.id.tvDialogTitle;
                                                    TextView textView4 = (TextView) BillImporter.findView(inflate, R.id.tvDialogTitle);
                                                    if (textView4 != null) {
                                                        i11 = R.id.tvDueDay;
                                                        TextView textView5 = (TextView) BillImporter.findView(inflate, R.id.tvDueDay);
                                                        if (textView5 != null) {
                                                            // The layout root must be a LinearLayout, or this
                                                            // cast throws.
                                                            final LinearLayout linearLayout = (LinearLayout) inflate;
                                                            final AutoImportBillViews autoImportBillViews = new AutoImportBillViews();
                                                            autoImportBillViews.root = linearLayout;
                                                            autoImportBillViews.btnDialogCancel = materialButton;
                                                            autoImportBillViews.btnDialogImport = materialButton2;
                                                            autoImportBillViews.etAmount = editText;
                                                            autoImportBillViews.includeCurrencyPicker = currencyPickerBinding;
                                                            autoImportBillViews.layoutBillingDayField = linearLayout2;
                                                            autoImportBillViews.layoutDueDayField = linearLayout3;
                                                            autoImportBillViews.tvAmountSymbol = textView;
                                                            autoImportBillViews.tvBillingDay = textView2;
                                                            autoImportBillViews.tvDialogSubtitle = textView3;
                                                            autoImportBillViews.tvDialogTitle = textView4;
                                                            autoImportBillViews.tvDueDay = textView5;
                                                            DialogBuilder dialogBuilder = new DialogBuilder(autoImportActivity);
                                                            dialogBuilder.setView((LinearLayout) autoImportBillViews.root);
                                                            final AlertDialog create = dialogBuilder.create();
                                                            Window window = create.getWindow();
                                                            // The window may be null before the dialog is
                                                            // attached. In that case the background and size are
                                                            // simply left as they are.
                                                            if (window != null) {
                                                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                                            }
                                                            // 90% of the screen width, truncated: a 1080 px wide
                                                            // screen gives 972 px. The -2 height is
                                                            // WRAP_CONTENT.
                                                            int i12 = (int) (autoImportActivity.getResources().getDisplayMetrics().widthPixels * 0.9f);
                                                            Window window2 = create.getWindow();
                                                            if (window2 != null) {
                                                                window2.setLayout(i12, -2);
                                                            }
                                                            // Holds the selected currency code. It is shared
                                                            // with the currency callback and the import
                                                            // listener, so a later pick in the grid is what gets
                                                            // imported.
                                                            final ObjectRef objectRef = new ObjectRef();
                                                            List currencies = CurrencyUtils.currencies;
                                                            String str = bankBillInfo2.region;
                                                            Checks.parameterNotNull("region", str);
                                                            String str2 = bankBillInfo2.intlCountry;
                                                            Checks.parameterNotNull("intlCountry", str2);
                                                            // Default currency by region: "hk" gives HKD, "intl"
                                                            // gives the default for intlCountry, and anything
                                                            // else gives CNY. Both strings must be non-null even
                                                            // when the region does not use them.
                                                            objectRef.element = Intrinsics.areEqual(str, "hk") ? "HKD" : Intrinsics.areEqual(str, "intl") ? BankInfo.INSTANCE.defaultCurrencyForIntlCountry(str2) : "CNY";
                                                            Map colors = ColorPalette.palette;
                                                            final int colorFor = ColorPalette.colorForTag(bankBillInfo2.colorTag);
                                                            BankInfo bankInfo = BankInfo.INSTANCE;
                                                            String str3 = bankBillInfo2.bankName;
                                                            // findBank may return null. Both day fallbacks below
                                                            // then go straight to 0.
                                                            final BankInfo.BankCreditCardInfo findBank = bankInfo.findBank(str3);
                                                            // Days outside 1..31 count as unset; fall back to the bank's default, then 0.
                                                            final IntRef intRef = new IntRef();
                                                            // billingDay and dueDay are unboxed before the range
                                                            // check, so both must be non-null on the bill.
                                                            Integer billingDay = bankBillInfo2.billingDay;
                                                            int intValue = billingDay.intValue();
                                                            // The valid range is 1..31. For example, 31 is kept,
                                                            // while 0 and 32 are treated as unset.
                                                            if (1 > intValue || intValue >= 32) {
                                                                billingDay = null;
                                                            }
                                                            if (billingDay == null) {
                                                                if (findBank != null) {
                                                                    billingDay = findBank.getDefaultBillingDay();
                                                                    int defaultBillingDay = billingDay.intValue();
                                                                    if (1 > defaultBillingDay || defaultBillingDay >= 32) {
                                                                        billingDay = null;
                                                                    }
                                                                }
                                                                intRef.element = billingDay == null ? 0 : billingDay.intValue();
                                                            } else {
                                                                intRef.element = billingDay.intValue();
                                                            }
                                                            // The due day follows the same rule as the billing
                                                            // day: use the bill's value if it is in 1..31, else
                                                            // the bank default if it is in 1..31, else 0.
                                                            final IntRef intRef2 = new IntRef();
                                                            Integer dueDay = bankBillInfo2.dueDay;
                                                            int intValue2 = dueDay.intValue();
                                                            if (1 > intValue2 || intValue2 >= 32) {
                                                                dueDay = null;
                                                            }
                                                            if (dueDay != null) {
                                                                intRef2.element = dueDay.intValue();
                                                            } else {
                                                                Integer defaultDueDay = null;
                                                                if (findBank != null) {
                                                                    defaultDueDay = findBank.getDefaultDueDay();
                                                                    int intValue3 = defaultDueDay.intValue();
                                                                    if (1 > intValue3 || intValue3 >= 32) {
                                                                        defaultDueDay = null;
                                                                    }
                                                                }
                                                                intRef2.element = defaultDueDay != null ? defaultDueDay.intValue() : 0;
                                                            }
                                                            textView4.setText(BankNameLocalizer.localizeBankName(autoImportActivity, str3));
                                                            Double d3 = bankBillInfo2.billAmount;
                                                            // Only a positive amount pre-fills the field. Null,
                                                            // zero and negative amounts leave it empty.
                                                            if (d3 != null && d3.doubleValue() > 0.0d) {
                                                                editText.setText(d3.toString());
                                                            }
                                                            // Each row gets its own holder, so a pick updates
                                                            // only its own day and is read by the import
                                                            // listener.
                                                            linearLayout2.setOnClickListener(new AutoImportDayClickListener(0, autoImportBillViews, autoImportActivity, intRef));
                                                            linearLayout3.setOnClickListener(new AutoImportDayClickListener(1, autoImportBillViews, autoImportActivity, intRef2));
                                                            TextView tvBillingDay = (TextView) autoImportBillViews.tvBillingDay;
                                                            Checks.expressionNotNull("tvBillingDay", tvBillingDay);
                                                            // true marks the billing-day label and false the
                                                            // due-day label, matching how AutoImportDaysLambda
                                                            // redraws them after a pick.
                                                            TaskReminderHelper.setDayText(autoImportActivity, tvBillingDay, intRef.element, true);
                                                            TextView tvDueDay = (TextView) autoImportBillViews.tvDueDay;
                                                            Checks.expressionNotNull("tvDueDay", tvDueDay);
                                                            TaskReminderHelper.setDayText(autoImportActivity, tvDueDay, intRef2.element, false);
                                                            GridLayout gridLayout = (GridLayout) ((CurrencyPickerBinding) autoImportBillViews.includeCurrencyPicker).gridCurrency;
                                                            Checks.expressionNotNull("gridCurrency", gridLayout);
                                                            // The grid starts on the default code. The callback
                                                            // refreshes the amount symbol and stores later picks
                                                            // in objectRef.
                                                            CallbackHolder callbackHolder = AlarmScheduler.bindCurrencyGrid(autoImportActivity, gridLayout, (String) objectRef.element, 2, new AutoImportCurrencyLambda(colorFor, autoImportBillViews, objectRef));
                                                            // Re-reads the holder so the same default code is
                                                            // applied once through the callback the grid
                                                            // returned.
                                                            String code = (String) objectRef.element;
                                                            Checks.parameterNotNull("code", code);
                                                            ((Function1) callbackHolder.callback).invoke(code);
                                                            ((TextView) autoImportBillViews.tvAmountSymbol).setText(CurrencyUtils.currencySymbol((String) objectRef.element));
                                                            ((TextView) autoImportBillViews.tvAmountSymbol).setTextColor(colorFor);
                                                            ((MaterialButton) autoImportBillViews.btnDialogCancel).setOnClickListener(new DialogDismissClickListener(create, 0));
                                                            ((MaterialButton) autoImportBillViews.btnDialogImport).setOnClickListener(new AutoImportConfirmClickListener(autoImportBillViews, intRef2, autoImportActivity, intRef, bankBillInfo2, objectRef, create));
                                                            create.show();
                                                            return UnitResult.INSTANCE;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Carries the id of the missing inner view out to the throw below.
                                i10 = i11;
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The message names the resource id of
                // that view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
        }
    }
}
