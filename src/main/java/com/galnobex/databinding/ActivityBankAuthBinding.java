/*
 * Inflates activity_bank_auth and keeps its root together with the sync button and the status
 * text, both found once at inflate time.
 */
package com.galnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnobex.R;
import com.google.android.material.button.MaterialButton;

/** View binding of activity_bank_auth (written as the view-binding generator would). */
public final class ActivityBankAuthBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnSyncAuth;
    public final TextView tvStatusAuth;

    /**
     * The constructor only stores the views, and every lookup happens in inflate.
     */
    private ActivityBankAuthBinding(LinearLayout rootView, MaterialButton btnSyncAuth, TextView tvStatusAuth) {
        this.rootView = rootView;
        this.btnSyncAuth = btnSyncAuth;
        this.tvStatusAuth = tvStatusAuth;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBankAuthBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_bank_auth, null, false);
        // Each id is looked up under root, and one missing from the layout gives a null field. The
        // root must be a LinearLayout or the cast throws.
        return new ActivityBankAuthBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.btnSyncAuth),
                ViewBindings.findChildViewById(root, R.id.tvStatusAuth));
    }
}
