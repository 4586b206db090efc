package com.galnobex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnobex.R;

/**
 * View binding of item_parsed_bill_card (included as includeParsedBillCard): a root, b colour bar,
 * c its glow, d amount, e bank, f tail, g confidence, h due date, i minimum payment, j SMS date.
 */
public final class ItemParsedBillCardBinding {
    public final LinearLayout a;
    public final View b;
    public final View c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;

    private ItemParsedBillCardBinding(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.colorBar);
        this.c = root.findViewById(R.id.colorBarGlow);
        this.d = root.findViewById(R.id.tvBillAmount);
        this.e = root.findViewById(R.id.tvBankName);
        this.f = root.findViewById(R.id.tvCardTail);
        this.g = root.findViewById(R.id.tvConfidence);
        this.h = root.findViewById(R.id.tvDueDate);
        this.i = root.findViewById(R.id.tvMinPayment);
        this.j = root.findViewById(R.id.tvSmsDate);
    }

    public static ItemParsedBillCardBinding bind(View view) {
        return new ItemParsedBillCardBinding((LinearLayout) view);
    }
}
