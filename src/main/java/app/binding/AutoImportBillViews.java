package app.binding;

/**
 * The auto-import bill dialog's views (dialog_auto_import_bill), filled in by AutoImportBillLambda as it looks
 * them up; readers cast to the view type.
 */
public final class AutoImportBillViews {
    public Object root;
    public Object btnDialogCancel;
    public Object btnDialogImport;
    public Object etAmount;
    public Object includeCurrencyPicker;
    public Object layoutBillingDayField;
    public Object layoutDueDayField;
    public Object tvAmountSymbol;
    public Object tvBillingDay;
    public Object tvDialogSubtitle;
    public Object tvDialogTitle;
    public Object tvDueDay;
}
