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

/**
 * View binding of activity_add_task. The pieces read the shrunk field letters (d save button,
 * f reminder-days chips, l title, n title box, o repeat switch, r title error); the other rows go
 * by their view ids.
 */
public final class ActivityAddTaskBinding implements ViewBinding {
    public final LinearLayout root;
    /** btnSave */
    public final MaterialButton d;
    /** chipGroupReminderDays */
    public final ChipGroup f;
    /** etName */
    public final EditText l;
    /** layoutNameField */
    public final FrameLayout n;
    /** switchRepeatMonthly */
    public final SwitchMaterial o;
    /** tvNameError */
    public final TextView r;
    public final View layoutDate;
    public final TextView tvDate;
    public final View layoutTime;
    public final TextView tvTime;
    public final LinearLayout layoutTags;

    private ActivityAddTaskBinding(LinearLayout root) {
        this.root = root;
        d = root.findViewById(R.id.btnSave);
        f = root.findViewById(R.id.chipGroupReminderDays);
        l = root.findViewById(R.id.etName);
        n = root.findViewById(R.id.layoutNameField);
        o = root.findViewById(R.id.switchRepeatMonthly);
        r = root.findViewById(R.id.tvNameError);
        layoutDate = root.findViewById(R.id.layoutDate);
        tvDate = root.findViewById(R.id.tvDate);
        layoutTime = root.findViewById(R.id.layoutTime);
        tvTime = root.findViewById(R.id.tvTime);
        layoutTags = root.findViewById(R.id.layoutTags);
    }

    public static ActivityAddTaskBinding inflate(LayoutInflater inflater) {
        return new ActivityAddTaskBinding((LinearLayout) inflater.inflate(R.layout.activity_add_task, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
