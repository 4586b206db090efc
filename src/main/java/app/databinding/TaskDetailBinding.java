package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galnobex.R;
import com.google.android.material.button.MaterialButton;

/** View binding of activity_task_detail. */
public final class TaskDetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final View headerContainer;
    public final View viewHeaderSky;
    public final ImageView viewColorBar;
    public final View layoutNameField;
    public final EditText etName;
    public final TextView tvNameError;
    public final TextView tvBankName;
    public final View layoutStatus;
    public final TextView tvStatus;
    public final View layoutPersonal;
    public final TextView tvCategory;
    public final View cardReminder;
    public final View rowReminderDate;
    public final TextView tvReminderDate;
    public final View viewDividerReminder;
    public final View rowReminderTime;
    public final TextView tvReminderTime;
    public final View viewDividerTime;
    public final View layoutCreditCard;
    public final EditText etAmount;
    public final TextView tvCurrency;
    public final View rowBillingDay;
    public final TextView tvBillingDay;
    public final View layoutDueDay;
    public final TextView tvDueDay;
    public final TextView tvDueInfo;
    public final MaterialButton btnSave;
    public final MaterialButton btnComplete;
    public final MaterialButton btnDelete;

    private TaskDetailBinding(LinearLayout root) {
        this.root = root;
        headerContainer = root.findViewById(R.id.headerContainer);
        viewHeaderSky = root.findViewById(R.id.viewHeaderSky);
        viewColorBar = root.findViewById(R.id.viewColorBar);
        layoutNameField = root.findViewById(R.id.layoutNameField);
        etName = root.findViewById(R.id.etName);
        tvNameError = root.findViewById(R.id.tvNameError);
        tvBankName = root.findViewById(R.id.tvBankName);
        layoutStatus = root.findViewById(R.id.layoutStatus);
        tvStatus = root.findViewById(R.id.tvStatus);
        layoutPersonal = root.findViewById(R.id.layoutPersonal);
        tvCategory = root.findViewById(R.id.tvCategory);
        cardReminder = root.findViewById(R.id.cardReminder);
        rowReminderDate = root.findViewById(R.id.rowReminderDate);
        tvReminderDate = root.findViewById(R.id.tvReminderDate);
        viewDividerReminder = root.findViewById(R.id.viewDividerReminder);
        rowReminderTime = root.findViewById(R.id.rowReminderTime);
        tvReminderTime = root.findViewById(R.id.tvReminderTime);
        viewDividerTime = root.findViewById(R.id.viewDividerTime);
        layoutCreditCard = root.findViewById(R.id.layoutCreditCard);
        etAmount = root.findViewById(R.id.etAmount);
        tvCurrency = root.findViewById(R.id.tvCurrency);
        rowBillingDay = root.findViewById(R.id.rowBillingDay);
        tvBillingDay = root.findViewById(R.id.tvBillingDay);
        layoutDueDay = root.findViewById(R.id.layoutDueDay);
        tvDueDay = root.findViewById(R.id.tvDueDay);
        tvDueInfo = root.findViewById(R.id.tvDueInfo);
        btnSave = root.findViewById(R.id.btnSave);
        btnComplete = root.findViewById(R.id.btnComplete);
        btnDelete = root.findViewById(R.id.btnDelete);
    }

    public static TaskDetailBinding inflate(LayoutInflater inflater) {
        return new TaskDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_task_detail, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
