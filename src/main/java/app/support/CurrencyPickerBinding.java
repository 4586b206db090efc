package app.support;

import android.view.View;
import android.widget.GridLayout;

/** View binding of include_currency_picker: the grid of currency cells (the included view itself). */
public final class CurrencyPickerBinding {
    public final GridLayout gridCurrency;

    private CurrencyPickerBinding(GridLayout gridCurrency) {
        this.gridCurrency = gridCurrency;
    }

    public static CurrencyPickerBinding bind(View view) {
        return new CurrencyPickerBinding((GridLayout) view);
    }
}
