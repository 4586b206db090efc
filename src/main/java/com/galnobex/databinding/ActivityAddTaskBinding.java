/*
 * Inflates activity_add_task without a parent and looks up its eleven child views by id once, in
 * the constructor, keeping them in public final fields for the add-task screen.
 */
package com.galnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galnobex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of activity_add_task. */
public final class ActivityAddTaskBinding implements ViewBinding {
    /**
     * This is the layout's top view, also returned by getRoot().
     */
    public final LinearLayout root;
    public final MaterialButton btnSave;
    public final ChipGroup chipGroupReminderDays;
    public final EditText etName;
    public final FrameLayout layoutNameField;
    public final SwitchMaterial switchRepeatMonthly;
    public final TextView tvNameError;
    public final View layoutDate;
    public final TextView tvDate;
    public final View layoutTime;
    public final TextView tvTime;
    public final LinearLayout layoutTags;

    /**
     * Each lookup searches the whole tree under root, and an id absent from the layout leaves its
     * field null with no check here.
     */
    private ActivityAddTaskBinding(LinearLayout root) {
        this.root = root;
        btnSave = root.findViewById(R.id.btnSave);
        chipGroupReminderDays = root.findViewById(R.id.chipGroupReminderDays);
        etName = root.findViewById(R.id.etName);
        layoutNameField = root.findViewById(R.id.layoutNameField);
        switchRepeatMonthly = root.findViewById(R.id.switchRepeatMonthly);
        tvNameError = root.findViewById(R.id.tvNameError);
        layoutDate = root.findViewById(R.id.layoutDate);
        tvDate = root.findViewById(R.id.tvDate);
        layoutTime = root.findViewById(R.id.layoutTime);
        tvTime = root.findViewById(R.id.tvTime);
        layoutTags = root.findViewById(R.id.layoutTags);
    }

    public static ActivityAddTaskBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached and its layout params
        // unresolved. The cast throws if the layout's top view is not a LinearLayout.
        return new ActivityAddTaskBinding((LinearLayout) inflater.inflate(R.layout.activity_add_task, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
