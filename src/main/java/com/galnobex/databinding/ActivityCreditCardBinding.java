package com.galnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnobex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of activity_credit_card (read as gms.internal.ads.zw). The fields the decompiled code reads keep
 * its one-letter names: r bank name, t link-accounts button, u billing day, w due day, x progress.
 */
public final class ActivityCreditCardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AutoCompleteTextView r;
    public final MaterialButton t;
    public final TextInputEditText u;
    public final TextInputEditText w;
    public final ProgressBar x;
    public final MaterialButton btnImportBill;
    public final ChipGroup chipGroupPresetBanks;
    public final TextView tvSyncedBills;

    private ActivityCreditCardBinding(LinearLayout rootView, AutoCompleteTextView r, MaterialButton t, TextInputEditText u,
            TextInputEditText w, ProgressBar x, MaterialButton btnImportBill, ChipGroup chipGroupPresetBanks, TextView tvSyncedBills) {
        this.rootView = rootView;
        this.r = r;
        this.t = t;
        this.u = u;
        this.w = w;
        this.x = x;
        this.btnImportBill = btnImportBill;
        this.chipGroupPresetBanks = chipGroupPresetBanks;
        this.tvSyncedBills = tvSyncedBills;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCreditCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_credit_card, null, false);
        return new ActivityCreditCardBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.actvBankName),
                ViewBindings.findChildViewById(root, R.id.btnLinkAccounts),
                ViewBindings.findChildViewById(root, R.id.etBillingDay),
                ViewBindings.findChildViewById(root, R.id.etDueDay),
                ViewBindings.findChildViewById(root, R.id.progressLink),
                ViewBindings.findChildViewById(root, R.id.btnImportBill),
                ViewBindings.findChildViewById(root, R.id.chipGroupPresetBanks),
                ViewBindings.findChildViewById(root, R.id.tvSyncedBills));
    }
}
