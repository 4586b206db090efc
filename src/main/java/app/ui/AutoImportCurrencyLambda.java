/*
 * Callback for the import dialog's currency grid. It stores the picked code in the shared Ref read
 * by the import button, and redraws the amount's currency symbol in the bank colour.
 */
package app.ui;

import android.widget.TextView;

import com.galnobex.AutoImportActivity;

import app.binding.AutoImportBillViews;
import kotlin.jvm.functions.Function1;
import app.finance.CurrencyUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import checks.Checks;
import kotlin.Unit;

/**
 * Holds the dialog's view holder, the shared code Ref and the colour so that each pick can update
 * the dialog without access to the activity.
 */
public final class AutoImportCurrencyLambda extends Lambda implements Function1 {
    public final ObjectRef selectedCode;
    public final AutoImportBillViews views;
    public final int color;

    public AutoImportCurrencyLambda(int color, AutoImportBillViews views, ObjectRef selectedCode) {
        super(1);
        this.selectedCode = selectedCode;
        this.views = views;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        String code = (String) value;
        Checks.parameterNotNull("code", code);
        // The code is stored before the symbol is redrawn, so the Ref always matches what the
        // label shows. A null code fails the check above before either happens.
        this.selectedCode.element = code;
        int i9 = AutoImportActivity.BASE_VALUE;
        AutoImportBillViews views = this.views;
        ((TextView) views.tvAmountSymbol).setText(CurrencyUtils.currencySymbol(code));
        ((TextView) views.tvAmountSymbol).setTextColor(this.color);
        return Unit.INSTANCE;
    }
}
