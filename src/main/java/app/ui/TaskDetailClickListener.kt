/*
 * Handles clicks on the task detail screen and picks the action by mode: 5 saves edits, 6
 * completes the task, 1 and 2 open the day picker, 3 and 4 open the date and time pickers, 0 opens
 * a status grid, and any other mode asks to confirm deletion. The branches read and write state
 * held on the activity, such as currentTask, selectedStatus and reminderCalendar. Save and
 * complete hand their work to the activity's coroutines in its lifecycle scope. Pickers and
 * dialogs report back through separate listener objects.
 */
package app.ui

import android.os.Build
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import java.util.Calendar
import app.databinding.DialogConfirmBinding
import app.finance.AlarmScheduler
import app.util2.AppUtils
import com.galnobex.R
import com.galnobex.TaskDetailActivity
import com.galnobex.model.TaskType
import kotlinx.coroutines.launch

/** 任务详情页各按钮点击；`R.layout.dialog_pick_status` 是状态面板。 */
class TaskDetailClickListener(val screen: TaskDetailActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            5 -> {
                val activity = screen
                // CONFIRM needs API 30. Older devices use CONTEXT_CLICK.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM) else view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // With no loaded task the click does nothing, after the haptic feedback has
                // already played.
                val original = activity.currentTask ?: return
                val itemName = activity.binding.etName.text.toString().trim()
                // A name that is blank after trimming shows the inline error and focuses the field
                // instead of saving.
                if (itemName.isEmpty()) {
                    activity.binding.etName.error = null
                    activity.binding.tvNameError.visibility = View.VISIBLE
                    activity.binding.layoutNameField.setBackgroundResource(R.drawable.bg_field_error)
                    activity.binding.etName.requestFocus()
                    return
                }
                // The amount parses leniently: "12.5" gives 12.5, while an empty or non-numeric
                // entry gives 0.0 rather than blocking the save.
                val periodicClearingAmount = activity.binding.etAmount.text.toString().trim().toDoubleOrNull() ?: 0.0
                // 仅信用卡取 1..31 的账单日，否则为 0
                val day = if (original.type == TaskType.CREDIT_CARD) activity.selectedBillingDay!!.takeIf { it in 1..31 } ?: 0 else 0
                val hour = activity.reminderCalendar.get(Calendar.HOUR_OF_DAY)
                val minute = activity.reminderCalendar.get(Calendar.MINUTE)
                // Personal reminder tasks take due day, time and customDate from reminderCalendar
                // with billingDay 0, and keep the old amount and description. Other tasks take
                // amount, note, selectedDueDay and billing day, and keep the old reminder fields.
                // Both stamp updatedAt with the current time.
                val updated = if (original.isPersonalReminderTask()) {
                    original.copy(title = itemName, status = activity.selectedStatus, dueDay = activity.reminderCalendar.get(Calendar.DAY_OF_MONTH), billingDay = 0, reminderHour = hour, reminderMinute = minute, customDate = activity.reminderCalendar.timeInMillis, updatedAt = System.currentTimeMillis())
                } else {
                    original.copy(title = itemName, status = activity.selectedStatus, amount = periodicClearingAmount, description = activity.note, dueDay = activity.selectedDueDay, billingDay = day, updatedAt = System.currentTimeMillis())
                }
                // The save runs in the activity's lifecycle scope and isn't awaited here.
                activity.lifecycleScope.launch { activity.saveTaskCoroutine(updated) }
            }
            6 -> {
                val activity = screen
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM) else view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val original = activity.currentTask ?: return
                // The button is disabled before the coroutine starts, so a second tap can't launch
                // another completion of the same task.
                activity.binding.btnComplete.isEnabled = false
                activity.lifecycleScope.launch { activity.completeTaskCoroutine(original) }
            }
            2 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                // Modes 1 and 2 open the same day picker and differ only in the flag passed to
                // showDayPicker.
                screen.showDayPicker(true)
            }
            1 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                screen.showDayPicker(false)
            }
            3 -> {
                val activity = screen
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                // The picker starts from reminderCalendar, and the picked date goes to
                // TaskDetailBinder with mode 2.
                AppUtils.showDatePicker(activity, activity.reminderCalendar, TaskDetailBinder(2, activity))
            }
            4 -> {
                val activity = screen
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                AlarmScheduler.showTimePicker(activity, activity.reminderCalendar.get(Calendar.HOUR_OF_DAY), activity.reminderCalendar.get(Calendar.MINUTE), activity.getString(R.string.label_reminder_time), DialogActionLambda(activity, 2))
            }
            0 -> {
                val activity = screen
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                val root = activity.getLayoutInflater().inflate(R.layout.dialog_pick_status, null, false)
                val gridStatus: GridLayout? = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.gridStatus)
                // The status grid is required; if the layout lacks it, the error names the missing
                // resource ID.
                if (gridStatus == null) {
                    val resourceName = root.getResources().getResourceName(R.id.gridStatus)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val builder = AlertDialog.Builder(activity)
                builder.setView(root as LinearLayout)
                val dialog = builder.create()
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                // Width is 88% of the screen, so a 1080 px screen gives (1080 × 0.88).toInt() =
                // 950 px; -2 is WRAP_CONTENT height.
                dialog.window?.setLayout((activity.getResources().getDisplayMetrics().widthPixels * 0.88f).toInt(), -2)
                val grid = gridStatus
                // Children inflated with the layout are removed, so the grid holds exactly one
                // cell per entry in statusOptions.
                grid.removeAllViews()
                // Converts 6 dp margins to pixels: at density 2.75 this is 16.5, truncated to 16.
                val space = (6 * activity.getResources().getDisplayMetrics().density).toInt()
                for (status in activity.statusOptions) {
                    val cell = TextView(activity)
                    cell.setText(activity.statusLabel(status))
                    cell.setGravity(Gravity.CENTER)
                    val pad = (14 * cell.getResources().getDisplayMetrics().density).toInt()
                    cell.setPadding(0, pad, 0, pad)
                    cell.setTextSize(14.0f)
                    // The cell matching selectedStatus gets the selected background and pink text;
                    // the others get the plain style.
                    val selected = status == activity.selectedStatus
                    cell.setBackgroundResource(if (selected) R.drawable.bg_status_cell_selected else R.drawable.bg_status_cell)
                    cell.setTextColor(ContextCompat.getColor(activity, if (selected) R.color.macaron_pink else R.color.text_primary))
                    cell.setOnClickListener(DialogClickListener(activity, status, dialog, 1))
                    val layoutParams = GridLayout.LayoutParams()
                    layoutParams.width = 0
                    layoutParams.height = -2
                    // Width 0 with an undefined column index and weight 1 lets GridLayout place
                    // the cells in order and split each row's width evenly among them.
                    layoutParams.columnSpec = GridLayout.spec(Int.MIN_VALUE, 1.0f)
                    layoutParams.setMargins(space, space, space, space)
                    grid.addView(cell, layoutParams)
                }
                dialog.show()
            }
            else -> {
                // Any mode not listed above asks for delete confirmation; nothing happens if no
                // task is loaded.
                val activity = screen
                val original = activity.currentTask ?: return
                val dialogBinding = DialogConfirmBinding.inflate(activity.getLayoutInflater())
                dialogBinding.tvTitle.text = activity.getString(R.string.task_delete_title)
                dialogBinding.tvMessage.text = activity.getString(R.string.task_delete_msg)
                val builder = AlertDialog.Builder(activity)
                builder.setView(dialogBinding.root)
                val dialog = builder.create()
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                // Cancel only dismisses the dialog, while confirm receives the dialog, activity
                // and task to act on.
                dialogBinding.btnCancel.setOnClickListener(DialogDismissClickListener(dialog, 6))
                dialogBinding.btnConfirm.setOnClickListener(DialogClickListener(dialog, activity, original))
                dialog.show()
            }
        }
    }
}
