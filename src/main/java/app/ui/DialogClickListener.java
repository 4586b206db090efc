/*
 * Handles a button click in one of several dialogs. onClick casts the stored first and second
 * objects back to the types its kind expects, performs that action, and dismisses the stored
 * dialog; every branch dismisses. Kind 2 dismisses before launching its coroutine, while the
 * others dismiss after their work is done. A wrong pairing of kind and argument types surfaces as
 * ClassCastException only when the button is clicked.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.NumberPicker;

import app.billing.BillingManager;
import app.databinding.TaskDetailBinding;
import app.finance.AlarmScheduler;
import app.finance.ReminderPermission;
import app.picker.TimePickerBinding;
import app.sms.VipPurchaseListener;
import com.galnobex.MainActivity;
import com.galnobex.TaskDetailActivity;
import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Single click listener for several dialogs. kind picks the action, and first/second carry that
 * action's arguments, cast back in onClick. kind 0 takes a permission-issue list and MainActivity.
 * kind 1 takes TaskDetailActivity and TaskStatus. kind 2 takes TaskDetailActivity and Task. kind 3
 * takes a date callback and Calendar. kind 4 takes BillingManager and VipPurchaseListener. Any
 * other kind takes a picker callback and TimePickerBinding.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read only in onClick to choose the branch.
     */
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind to 2, the branch that launches deleteTaskCoroutine, with typed parameters instead
     * of Objects.
     */
    public DialogClickListener(androidx.appcompat.app.AlertDialog dialog, TaskDetailActivity first, Task second) {
        kind = 2;
        this.dialog = dialog;
        this.first = first;
        this.second = second;
    }

    /**
     * General constructor: callers must pass first and second in the types that the chosen kind
     * casts them to.
     */
    public DialogClickListener(Object first, Object second, androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                List list = (List) first;
                MainActivity mainActivity = (MainActivity) second;
                int i = MainActivity.DEFAULT_TAB;
                // Each of these checks throws if a captured value is null, before any settings
                // screen is opened.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$issues");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Only the first match in this priority order opens a screen: notifications, exact
                // alarm, battery, then full screen. A list holding BATTERY and EXACT_ALARM opens
                // only the exact-alarm settings.
                if (list.contains(ReminderPermission.NOTIFICATIONS)) {
                    AlarmScheduler.openNotificationSettings(mainActivity);
                } else if (list.contains(ReminderPermission.EXACT_ALARM)) {
                    AlarmScheduler.openExactAlarmSettings(mainActivity);
                } else if (list.contains(ReminderPermission.BATTERY)) {
                    AlarmScheduler.openBatteryOptimizationSettings(mainActivity);
                } else if (list.contains(ReminderPermission.FULL_SCREEN)) {
                    AlarmScheduler.openFullScreenIntentSettings(mainActivity);
                } else {
                    // With none of the four issues present, the system notification settings for
                    // the app's alarm channel are opened, identified by package name and channel
                    // id.
                    Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName());
                    intent.putExtra("android.provider.extra.CHANNEL_ID", "galnobex_alarm");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(intent);
                }
                String brand = Build.BRAND;
                // A null brand or manufacturer becomes an empty string, so lowercasing and the
                // contains checks below cannot throw.
                if (brand == null) {
                    brand = "";
                }
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowercasing independent of the user's language, so the
                // vendor match behaves the same in every locale.
                String brandLower = brand.toLowerCase(locale);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(brandLower, "toLowerCase(...)");
                String manufacturer = Build.MANUFACTURER;
                String manufacturerLower = (manufacturer != null ? manufacturer : "").toLowerCase(locale);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manufacturerLower, "toLowerCase(...)");
                // OPPO-family devices need an extra vendor settings screen
                if (kotlin.text.StringsKt.contains(brandLower, "oppo", false) || kotlin.text.StringsKt.contains(brandLower, "realme", false) || kotlin.text.StringsKt.contains(brandLower, "oneplus", false) || kotlin.text.StringsKt.contains(manufacturerLower, "oppo", false) || kotlin.text.StringsKt.contains(manufacturerLower, "realme", false)) {
                    // Started after the screen chosen above, so on matching devices two activities
                    // are launched in sequence.
                    AlarmScheduler.openAppSettings(mainActivity);
                }
                dialog.dismiss();
                return;
            case 1:
                TaskDetailActivity taskDetailActivity = (TaskDetailActivity) first;
                TaskStatus taskStatus = (TaskStatus) second;
                Gson codec = TaskDetailActivity.JSON_CODEC;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskStatus, "$status");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Ensures the clicked view is non-null before the haptic call.
                kotlin.jvm.internal.Intrinsics.checkNotNull(it);
                // CONFIRM exists only from API 30, so older releases use CONTEXT_CLICK instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    it.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
                } else {
                    it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                }
                // Stores the choice on the activity first, then refreshes the status text and
                // action state.
                taskDetailActivity.selectedStatus = taskStatus;
                TaskDetailBinding taskDetailBinding = taskDetailActivity.binding;
                // If binding has not been set yet, this throws
                // UninitializedPropertyAccessException naming binding instead of proceeding.
                if (taskDetailBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                taskDetailBinding.tvStatus.setText(taskDetailActivity.statusLabel(taskStatus));
                taskDetailActivity.updateActionState();
                dialog.dismiss();
                return;
            case 2:
                TaskDetailActivity taskDetailActivity2 = (TaskDetailActivity) first;
                Task task = (Task) second;
                Gson codec2 = TaskDetailActivity.JSON_CODEC;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskDetailActivity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "$t");
                // Dismisses first, then launches the deletion with the activity's lifecycle scope
                // so the work is tied to the activity's lifecycle.
                dialog.dismiss();
                launcher.Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(taskDetailActivity2), null, (scope, continuation) -> DeleteTaskCoroutineKt.deleteTaskCoroutine(taskDetailActivity2, task, continuation), 3);
                return;
            case 3:
                kotlin.jvm.functions.Function1 dateCallback = (kotlin.jvm.functions.Function1) first;
                Calendar calendar = (Calendar) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateCallback, "$onDateSet");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNull(it);
                // Gives a light tick, then hands the callback the same Calendar object that was
                // stored at construction.
                it.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                kotlin.jvm.internal.Intrinsics.checkNotNull(calendar);
                dateCallback.invoke(calendar);
                dialog.dismiss();
                return;
            case 4:
                BillingManager billingManager = (BillingManager) first;
                VipPurchaseListener vipPurchaseListener = (VipPurchaseListener) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingManager, "$billingManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vipPurchaseListener, "$listener");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Removes this purchase listener from the billing manager, then closes the dialog.
                billingManager.removeListener(vipPurchaseListener);
                dialog.dismiss();
                return;
            default:
                kotlin.jvm.functions.Function2 pickerCallback = (kotlin.jvm.functions.Function2) first;
                TimePickerBinding pickerBinding = (TimePickerBinding) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pickerCallback, "$onPicked");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pickerBinding, "$binding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Picker values are read at click time, so the callback gets what the user last
                // scrolled to, such as hour 7 and minute 5 as the integers 7 and 5.
                pickerCallback.invoke(pickerBinding.hourPicker.getValue(), pickerBinding.minutePicker.getValue());
                dialog.dismiss();
                return;
        }
    }
}
