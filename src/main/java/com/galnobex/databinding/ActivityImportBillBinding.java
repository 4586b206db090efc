/*
 * Binds the activity_import_bill layout: inflate makes it with no parent, finds its four child
 * views by id and stores them with the LinearLayout root through the private constructor. Lookups
 * are not null-checked, so a missing id leaves its field null.
 */
package com.galnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnobex.R;

/** View binding of activity_import_bill (written as the view-binding generator would). */
public final class ActivityImportBillBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView cardImportAuto;
    public final TextView cardImportManual;
    /**
     * A LinearLayout, while the other two import entries are TextViews; a change of either type in
     * the layout must be matched here, or the inferred cast in inflate throws.
     */
    public final LinearLayout cardImportSms;
    public final TextView tvSmsVipState;

    private ActivityImportBillBinding(LinearLayout rootView, TextView cardImportAuto, TextView cardImportManual,
            LinearLayout cardImportSms, TextView tvSmsVipState) {
        this.rootView = rootView;
        this.cardImportAuto = cardImportAuto;
        this.cardImportManual = cardImportManual;
        this.cardImportSms = cardImportSms;
        this.tvSmsVipState = tvSmsVipState;
    }

    /**
     * Covariant override: callers get the LinearLayout root directly.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityImportBillBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_import_bill, null, false);
        return new ActivityImportBillBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.cardImportAuto),
                ViewBindings.findChildViewById(root, R.id.cardImportManual),
                ViewBindings.findChildViewById(root, R.id.cardImportSms),
                ViewBindings.findChildViewById(root, R.id.tvSmsVipState));
    }
}
