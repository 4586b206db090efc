/*
 * Gives TaskDetailActivity one callback type whose index picks its behaviour: 0 binds a loaded
 * Task into the whole detail screen, 1 applies a chosen currency code, and any other index applies
 * a picked date to the reminder calendar. Values arrive untyped and are cast by index, so a
 * mismatched value throws ClassCastException. Layout splits on task type: credit cards get due and
 * billing day rows, and every other type is treated as personal, with reminder rows and a
 * tag-coloured header. Each branch first writes shared activity state, such as currentTask,
 * selectedDueDay and reminderCalendar, and then calls the activity's update methods that read it.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galnobex.R
import com.galnobex.model.Task
import com.galnobex.model.TaskType
import app.finance.AlarmScheduler
import app.finance.BankNameLocalizer
import app.finance.ColorPalette
import app.finance.CurrencyUtils
import java.util.Calendar

internal class TaskDetailBinder(
    private val index: Int,
    private val activity: com.galnobex.TaskDetailActivity,
) : (Any?) -> Any? {
    /**
     * The body runs inside with(activity), so bare names resolve to activity members, and every
     * branch returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        return with(activity) {
        when (index) {
            0 -> {
                val task = value as Task?
                if (task == null) {
                    // A null task closes the screen only if nothing was bound before, so an
                    // already shown task stays on screen.
                    if (currentTask == null) {
                        finish()
                    }
                } else {
                    currentTask = task
                    val isCreditCard = task.type == TaskType.CREDIT_CARD
                    val title =
                        if (isCreditCard && !task.bankName.isBlank()) task.getDisplayTitle(this) else task.title
                    binding.etName.setText(title)
                    // An amount of zero or less leaves the field empty instead of showing 0.0.
                    val amountText = if (task.amount > 0.0) task.amount.toString() else ""
                    binding.etAmount.setText(amountText)
                    // The day is clamped, so a stored 0 becomes 1 and 35 becomes 31.
                    selectedDueDay = task.dueDay.coerceIn(1, 31)
                    val resolvedBillingDay = task.resolvedBillingDay()
                    // Billing days outside 1..31 become 0 instead of being clamped.
                    selectedBillingDay = if (resolvedBillingDay in 1..31) resolvedBillingDay else 0

                    binding.layoutDueDay.visibility = if (isCreditCard) View.VISIBLE else View.GONE
                    binding.rowBillingDay.visibility = if (isCreditCard) View.VISIBLE else View.GONE
                    binding.layoutPersonal.visibility = if (isCreditCard) View.GONE else View.VISIBLE
                    val isPersonal = !isCreditCard
                    val personalVisibility = if (isPersonal) View.VISIBLE else View.GONE
                    binding.rowReminderDate.visibility = personalVisibility
                    binding.viewDividerReminder.visibility = personalVisibility
                    binding.viewDividerTime.visibility = personalVisibility
                    binding.cardReminder.visibility = personalVisibility

                    val headerHeight = resources.getDimensionPixelSize(
                        if (isPersonal) R.dimen.task_detail_header_height_personal
                        else R.dimen.task_detail_header_height
                    )
                    val header = binding.headerContainer
                    val headerParams = header.layoutParams
                    headerParams.height = headerHeight
                    // Assigning the params back is what makes the view lay itself out at the new
                    // height.
                    header.layoutParams = headerParams

                    // currentTask was just set to task, so this reads the task's colour tag and
                    // falls back to pink only when it is null.
                    val colorTag = currentTask?.colorTag ?: "pink"
                    // The cast assumes the colour bar sits inside a FrameLayout.
                    val params = binding.viewColorBar.layoutParams as FrameLayout.LayoutParams
                    if (isPersonal) {
                        AlarmScheduler.applyHeaderStyle(binding.viewHeaderSky, binding.viewColorBar, colorTag)
                        binding.viewColorBar.alpha = 0.82f
                        params.height = resources.getDimensionPixelSize(R.dimen.task_detail_header_overlay_height)
                        params.gravity = Gravity.TOP
                    } else {
                        val sky = binding.viewHeaderSky
                        val colorBar = binding.viewColorBar
                        // Vertical gradient: lightened header colour, header colour, then a blend towards the base colour
                        val baseColor = ColorPalette.colorForTag(colorTag)
                        val headerColor = ColorPalette.headerColorFor(baseColor)
                        val bottomColor = AlarmScheduler.blendColors(0.35f, headerColor, baseColor)
                        val colors = intArrayOf(
                            AlarmScheduler.blendColors(0.25f, headerColor, Color.WHITE),
                            headerColor,
                            bottomColor,
                        )
                        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                        // All eight radii are zero, so the gradient has square corners.
                        drawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                        sky.background = drawable
                        colorBar.setImageResource(R.drawable.bg_task_detail_header_overlay)
                        colorBar.clearColorFilter()
                        colorBar.alpha = 1f
                        binding.viewColorBar.alpha = 1f
                        // For credit cards the overlay fills the whole header and is centred,
                        // while personal tasks get a fixed overlay height pinned to the top.
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        params.gravity = Gravity.CENTER
                    }
                    binding.viewColorBar.layoutParams = params

                    if (isPersonal) {
                        // The category label is reset to the generic "other" text before
                        // bindCategory runs.
                        binding.tvCategory.text = getString(R.string.filter_other)
                        bindCategory()
                    }
                    binding.layoutCreditCard.visibility = if (isCreditCard) View.VISIBLE else View.GONE
                    if (isCreditCard) {
                        updateBillingDayViews()
                        updateDueInfo()
                    } else {
                        // The calendar starts from the current time. With no custom date, only the
                        // day of the current month is changed, and a dueDay of 31 in a 30-day
                        // month rolls into the next month because Calendar is lenient by default.
                        reminderCalendar = Calendar.getInstance()
                        if (task.customDate > 0L) {
                            reminderCalendar.timeInMillis = task.customDate
                        } else {
                            reminderCalendar.set(Calendar.DAY_OF_MONTH, task.dueDay.coerceIn(1, 31))
                        }
                        reminderCalendar.set(Calendar.HOUR_OF_DAY, task.effectiveReminderHour())
                        reminderCalendar.set(Calendar.MINUTE, task.effectiveReminderMinute())
                        // Seconds and milliseconds are zeroed so the reminder falls exactly on the
                        // chosen minute.
                        reminderCalendar.set(Calendar.SECOND, 0)
                        reminderCalendar.set(Calendar.MILLISECOND, 0)
                        updateReminderViews()
                    }

                    selectedStatus = task.status
                    val code = CurrencyUtils.normalizeCurrencyCode(task.currency)
                    selectedCurrency = code
                    // The picker exists only sometimes, and when it does it is told the normalised
                    // code so its selection matches.
                    currencyPicker?.let { it.onCurrencySelected(code) }
                    updateCurrencyViews()
                    binding.tvStatus.text = statusLabel(task.status)
                    // This check uses isNotEmpty while the title check uses isBlank, so a
                    // whitespace-only bank name shows this label but keeps the stored title.
                    if (task.bankName.isNotEmpty()) {
                        binding.tvBankName.visibility = View.VISIBLE
                        binding.tvBankName.text = BankNameLocalizer.localizeBankName(this, task.bankName)
                    } else {
                        binding.tvBankName.visibility = View.GONE
                    }
                    updateActionState()
                }
                Unit
            }
            1 -> {
                // This branch expects a non-null currency code string.
                val code = value as String
                selectedCurrency = code
                updateCurrencyViews()
                Unit
            }
            else -> {
                val picked = value as Calendar
                // Only year, month and day are copied, so the reminder keeps its earlier hour and
                // minute, and the due day follows the picked day of the month.
                reminderCalendar.set(Calendar.YEAR, picked.get(Calendar.YEAR))
                reminderCalendar.set(Calendar.MONTH, picked.get(Calendar.MONTH))
                reminderCalendar.set(Calendar.DAY_OF_MONTH, picked.get(Calendar.DAY_OF_MONTH))
                selectedDueDay = reminderCalendar.get(Calendar.DAY_OF_MONTH)
                updateReminderViews()
                updateDueDateViews()
                Unit
            }
        }
        }
    }
}
