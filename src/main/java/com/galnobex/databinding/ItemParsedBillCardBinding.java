/*
 * Wraps an item_parsed_bill_card view inflated elsewhere: bind casts it to LinearLayout and the
 * constructor finds each of the nine child views with findViewById, leaving a field null if its id
 * is absent.
 */
package com.galnobex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnobex.R;

/** View binding of item_parsed_bill_card (included as includeParsedBillCard). */
public final class ItemParsedBillCardBinding {
    public final LinearLayout root;
    /**
     * colorBar and colorBarGlow are typed as plain View, so any view class in the layout fits
     * them.
     */
    public final View colorBar;
    public final View colorBarGlow;
    public final TextView tvBillAmount;
    public final TextView tvBankName;
    public final TextView tvCardTail;
    public final TextView tvConfidence;
    public final TextView tvDueDate;
    public final TextView tvMinPayment;
    public final TextView tvSmsDate;

    private ItemParsedBillCardBinding(LinearLayout root) {
        this.root = root;
        this.colorBar = root.findViewById(R.id.colorBar);
        this.colorBarGlow = root.findViewById(R.id.colorBarGlow);
        this.tvBillAmount = root.findViewById(R.id.tvBillAmount);
        this.tvBankName = root.findViewById(R.id.tvBankName);
        this.tvCardTail = root.findViewById(R.id.tvCardTail);
        this.tvConfidence = root.findViewById(R.id.tvConfidence);
        this.tvDueDate = root.findViewById(R.id.tvDueDate);
        this.tvMinPayment = root.findViewById(R.id.tvMinPayment);
        this.tvSmsDate = root.findViewById(R.id.tvSmsDate);
    }

    /**
     * The view must be the included layout's LinearLayout root, or the cast throws
     * ClassCastException.
     */
    public static ItemParsedBillCardBinding bind(View view) {
        return new ItemParsedBillCardBinding((LinearLayout) view);
    }
}
