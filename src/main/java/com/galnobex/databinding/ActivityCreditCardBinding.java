/*
 * Holds typed references to the views of the activity_credit_card layout: inflate builds the
 * layout with no parent, looks up each child by id and passes the results to the private
 * constructor, its only caller. No lookup is null-checked, so a field is null when the layout has
 * no view with that id.
 */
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

/** View binding of activity_credit_card. */
public final class ActivityCreditCardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AutoCompleteTextView actvBankName;
    public final MaterialButton btnLinkAccounts;
    public final TextInputEditText etBillingDay;
    public final TextInputEditText etDueDay;
    public final ProgressBar progressLink;
    public final MaterialButton btnImportBill;
    public final ChipGroup chipGroupPresetBanks;
    public final TextView tvSyncedBills;

    private ActivityCreditCardBinding(LinearLayout rootView, AutoCompleteTextView actvBankName, MaterialButton btnLinkAccounts,
            TextInputEditText etBillingDay, TextInputEditText etDueDay, ProgressBar progressLink, MaterialButton btnImportBill,
            ChipGroup chipGroupPresetBanks, TextView tvSyncedBills) {
        this.rootView = rootView;
        this.actvBankName = actvBankName;
        this.btnLinkAccounts = btnLinkAccounts;
        this.etBillingDay = etBillingDay;
        this.etDueDay = etDueDay;
        this.progressLink = progressLink;
        this.btnImportBill = btnImportBill;
        this.chipGroupPresetBanks = chipGroupPresetBanks;
        this.tvSyncedBills = tvSyncedBills;
    }

    /**
     * Narrows ViewBinding's View return type, so callers get the LinearLayout root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCreditCardBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the unattached root, and its XML layout_
        // parameters are not applied because there is no parent to build them from.
        View root = inflater.inflate(R.layout.activity_credit_card, null, false);
        // The root must be a LinearLayout or the cast throws; findChildViewById returns null for a
        // missing id, and each result takes its parameter's type by inference, so a view of
        // another type under that id throws ClassCastException.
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
