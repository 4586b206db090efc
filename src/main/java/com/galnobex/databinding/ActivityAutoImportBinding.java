/*
 * Inflates activity_auto_import and passes the root plus four of its child views to a constructor
 * that only stores them. The views are the country and region chip groups, the bill list and its
 * empty-list text.
 */
package com.galnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnobex.R;
import com.google.android.material.chip.ChipGroup;

/** View binding of activity_auto_import (written as the view-binding generator would). */
public final class ActivityAutoImportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ChipGroup chipGroupCountry;
    public final ChipGroup chipGroupRegion;
    public final RecyclerView recyclerBills;
    public final TextView tvEmptyBills;

    private ActivityAutoImportBinding(LinearLayout rootView, ChipGroup chipGroupCountry, ChipGroup chipGroupRegion,
            RecyclerView recyclerBills, TextView tvEmptyBills) {
        this.rootView = rootView;
        this.chipGroupCountry = chipGroupCountry;
        this.chipGroupRegion = chipGroupRegion;
        this.recyclerBills = recyclerBills;
        this.tvEmptyBills = tvEmptyBills;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAutoImportBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached to anything here.
        View root = inflater.inflate(R.layout.activity_auto_import, null, false);
        // findChildViewById searches the views under root and returns null when an id is missing,
        // and the cast throws if the top view is not a LinearLayout.
        return new ActivityAutoImportBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.chipGroupCountry),
                ViewBindings.findChildViewById(root, R.id.chipGroupRegion),
                ViewBindings.findChildViewById(root, R.id.recyclerBills),
                ViewBindings.findChildViewById(root, R.id.tvEmptyBills));
    }
}
