/*
 * Holds the bill detail dialog's root, its four action buttons and the container for its field
 * rows. All are final and set once by the constructor, and no views are looked up here.
 */
package app.layout;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/** View binding of dialog_bill_detail (kind 3, as the detail dialog builds it). */
public final class BillDetailBinding {
    /**
     * The constructor takes kind last but stores it first; it is stored as given and never checked
     * within this class.
     */
    public final int kind;
    public final LinearLayout root;
    public final MaterialButton closeButton;
    public final MaterialButton importButton;
    public final MaterialButton reportButton;
    public final MaterialButton viewSmsButton;
    public final LinearLayout layoutBillFields;

    public BillDetailBinding(LinearLayout root, MaterialButton closeButton, MaterialButton importButton,
            MaterialButton reportButton, MaterialButton viewSmsButton, LinearLayout layoutBillFields, int kind) {
        this.kind = kind;
        this.root = root;
        this.closeButton = closeButton;
        this.importButton = importButton;
        this.reportButton = reportButton;
        this.viewSmsButton = viewSmsButton;
        this.layoutBillFields = layoutBillFields;
    }
}
