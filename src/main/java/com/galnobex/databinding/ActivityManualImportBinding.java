package com.galnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnobex.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of activity_manual_import (read as gms.internal.ads.ya0). The fields the decompiled code
 * reads keep its one-letter names: b save button, d amount, e bank name, f card tail, l billing-day text.
 */
public final class ActivityManualImportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton b;
    public final EditText d;
    public final EditText e;
    public final EditText f;
    public final TextView l;
    public final LinearLayout rowBillingDay;
    public final LinearLayout rowDueDay;
    public final TextView tvDueDay;

    private ActivityManualImportBinding(LinearLayout rootView, MaterialButton b, EditText d, EditText e, EditText f,
            TextView l, LinearLayout rowBillingDay, LinearLayout rowDueDay, TextView tvDueDay) {
        this.rootView = rootView;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.l = l;
        this.rowBillingDay = rowBillingDay;
        this.rowDueDay = rowDueDay;
        this.tvDueDay = tvDueDay;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityManualImportBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_manual_import, null, false);
        return new ActivityManualImportBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.btnSave),
                ViewBindings.findChildViewById(root, R.id.etAmount),
                ViewBindings.findChildViewById(root, R.id.etBankName),
                ViewBindings.findChildViewById(root, R.id.etCardTail),
                ViewBindings.findChildViewById(root, R.id.tvBillingDay),
                ViewBindings.findChildViewById(root, R.id.rowBillingDay),
                ViewBindings.findChildViewById(root, R.id.rowDueDay),
                ViewBindings.findChildViewById(root, R.id.tvDueDay));
    }
}
