package app.ui;

import android.widget.TextView;

import com.galnobex.AutoImportActivity;

import app.binding.AutoImportBillViews;
import kotlin.jvm.functions.Function1;
import app.finance.CurrencyUtils;
import app.function.FunctionBase;
import kotlin.jvm.internal.Ref.ObjectRef;
import checks.Checks;
import app.result.UnitResult;

/**
 * Called with each currency code picked in the grid. It stores the code in the holder that the
 * import listener reads, and updates the amount symbol.
 */
public final class AutoImportCurrencyLambda extends FunctionBase implements Function1 {
    public final ObjectRef selectedCode;
    public final AutoImportBillViews views;
    public final int color;

    public AutoImportCurrencyLambda(int i9, AutoImportBillViews autoImportBillViews, ObjectRef objectRef) {
        super(1);
        this.selectedCode = objectRef;
        this.views = autoImportBillViews;
        this.color = i9;
    }

    @Override // app.callback.DateCallback
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Checks.parameterNotNull("code", str);
        // Stored before the views change, so the chosen code is kept even if the symbol lookup
        // fails.
        this.selectedCode.element = str;
        int i9 = AutoImportActivity.BASE_VALUE;
        AutoImportBillViews autoImportBillViews = this.views;
        ((TextView) autoImportBillViews.tvAmountSymbol).setText(CurrencyUtils.currencySymbol(str));
        ((TextView) autoImportBillViews.tvAmountSymbol).setTextColor(this.color);
        return UnitResult.INSTANCE;
    }
}
