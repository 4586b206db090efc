/*
 * Binds activity_manual_import: inflate builds the layout with no parent, finds its eight child
 * views by id and passes them with the LinearLayout root to the private constructor, its only
 * caller. Nothing is null-checked, so a field stays null when its id is absent.
 */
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

/** View binding of activity_manual_import. */
public final class ActivityManualImportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnSave;
    public final EditText etAmount;
    public final EditText etBankName;
    public final EditText etCardTail;
    /**
     * The billing and due days each have a TextView and a LinearLayout row; the layout must keep
     * those types for both ids, or the inferred casts in inflate throw ClassCastException.
     */
    public final TextView tvBillingDay;
    public final LinearLayout rowBillingDay;
    public final LinearLayout rowDueDay;
    public final TextView tvDueDay;

    private ActivityManualImportBinding(LinearLayout rootView, MaterialButton btnSave, EditText etAmount, EditText etBankName,
            EditText etCardTail, TextView tvBillingDay, LinearLayout rowBillingDay, LinearLayout rowDueDay, TextView tvDueDay) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etAmount = etAmount;
        this.etBankName = etBankName;
        this.etCardTail = etCardTail;
        this.tvBillingDay = tvBillingDay;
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
        // findChildViewById searches only the root's children, not the root, and the argument
        // order must follow the constructor's parameters, since several share a type and a swap
        // would still compile.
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
