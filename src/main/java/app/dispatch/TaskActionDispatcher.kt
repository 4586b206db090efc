/*
 * Routes chip-group selection changes and activity results to one of several screens, chosen by
 * kind, and casts payload to that screen's type. For chip changes, kind 10 sets reminder days on
 * an AddTaskActivity, and any other kind changes the region filter of an AutoImportActivity. For
 * activity results, kind 12 restores a backup from the picked Uri, kind 13 adds a bill built from
 * a returned SMS body, and kind 14 refreshes a profile. Every other kind applies a deleted or
 * edited task to a TaskFragment's list and rebuilds its rows.
 */
package app.dispatch

import app.bills.ui.TaskAdapter
import app.bills.ui.TaskViewHolder
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import app.ui.restoreFromUri
import com.google.android.material.chip.ChipGroup
import com.galnobex.AddTaskActivity
import com.galnobex.AutoImportActivity
import com.galnobex.BackupActivity
import com.galnobex.R
import com.galnobex.SmsImportActivity
import com.galnobex.TaskDetailActivity
import com.galnobex.model.Task
import com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener
import parsing.SmsUtils
import app.sms.bill.BankTemplates
import app.sms.bill.SmsMessage
import app.sms.bill.TemplateMatcher
import app.tasks.ProfileFragment
import app.tasks.RecyclerPoolClearRunnable
import ui.RemovedTaskCallback
import app.tasks.TaskFragment
import app.tasks.TaskListUpdateRunnable

/**
 * Several callbacks in one class: [kind] selects the callback that runs and [payload] holds the
 * object it works on.
 */
class TaskActionDispatcher(
    val kind: Int,
    val payload: Any?
) : OnCheckedStateChangeListener, androidx.activity.result.ActivityResultCallback<Any?> {

    override fun onCheckedChanged(group: ChipGroup, list: List<Int>) {
        when (kind) {
            10 -> {
                val activity = payload as AddTaskActivity
                // Only the first checked id is read. An empty list means no chip is checked, and
                // then nothing changes and no haptic tick plays.
                val checkedId = list.firstOrNull() as Int?
                if (checkedId != null) {
                    val days = activity.reminderDaysByChipId[checkedId]
                    // A chip id missing from reminderDaysByChipId keeps the previous reminderDays
                    // value.
                    activity.reminderDays = days ?: activity.reminderDays
                    val chipGroupReminderDays: View = activity.binding.chipGroupReminderDays as ChipGroup
                    chipGroupReminderDays.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                }
            }
            else -> {
                val activity = payload as AutoImportActivity
                // While suppressRegionChange is set, chip changes are ignored completely: nothing
                // is persisted and nothing is reloaded.
                if (!activity.suppressRegionChange) {
                    // The hk chip maps to "hk" and the intl chip to "intl". Any other chip, or no
                    // checked chip, maps to "cn".
                    val checkedId = list.firstOrNull() as Int?
                    val region = if (checkedId != null && checkedId == R.id.chipRegionHk) {
                        "hk"
                    } else if (checkedId != null && checkedId == R.id.chipRegionIntl) {
                        "intl"
                    } else {
                        "cn"
                    }
                    val isIntl = region == "intl"
                    // Re-selecting the current region only redraws the list. It writes no
                    // preference and does not reload banks.
                    if (activity.regionFilter == region) {
                        if (isIntl) {
                            activity.showInternationalBanks()
                        } else {
                            activity.refreshBankList()
                        }
                    } else {
                        activity.regionFilter = region
                        // The region is stored under "region_filter" in the
                        // "auto_import_bank_list" preferences. apply() queues the write rather
                        // than blocking.
                        activity.applicationContext.getSharedPreferences("auto_import_bank_list", Context.MODE_PRIVATE).edit()
                            .putString("region_filter", region).apply()
                        if (isIntl) {
                            activity.showInternationalBanks()
                        } else {
                            // Banks are reloaded and the list is refreshed before
                            // restoreSelection, so the saved selectedBanks are reapplied to the
                            // rebuilt list.
                            activity.reloadBanks()
                            activity.refreshBankList()
                            activity.restoreSelection(activity.selectedBanks)
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (kind) {
            12 -> {
                val activity = payload as BackupActivity
                // A null Uri starts no restore.
                val uri = result as Uri?
                if (uri != null) {
                    activity.runInBackground { activity.restoreFromUri(uri) }
                }
            }
            13 -> {
                val activity = payload as SmsImportActivity
                val activityResult = result as androidx.activity.result.ActivityResult
                // Any result other than RESULT_OK is ignored.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Without the "extra_sms_body" extra, the handler returns and adds nothing.
                    val body = activityResult.data?.getStringExtra("extra_sms_body") ?: return
                    // Both lists are searched by exact body equality, and the first match wins. A
                    // parsed match takes priority over an unmatched candidate for the sender, the
                    // date and the starting record.
                    val parsed = activity.matchedItems.firstOrNull { it.smsBody == body }
                    val candidate = activity.unmatchedItems.firstOrNull { it.body == body }
                    // If neither list holds the body, the message is built with sender "" and
                    // timestamp 0L.
                    val sender = parsed?.smsAddress ?: candidate?.address ?: ""
                    val timestamp = parsed?.smsDate ?: candidate?.date ?: 0L
                    val message = SmsMessage(0L, timestamp, sender, body)
                    var record = parsed ?: candidate?.partialBill
                    val userRules = TemplateMatcher.loadLearned(activity)
                    // Learned rules are appended after the merged built-in templates, and both are
                    // searched together for a template matching this message.
                    val rule = TemplateMatcher.matchTemplateIn(BankTemplates.mergeTemplates() + userRules, message)
                    if (rule != null) {
                        // A null result from mergeLearnedTemplate keeps the record found earlier.
                        val reparsed = SmsUtils.mergeLearnedTemplate(message, rule, record)
                        if (reparsed != null) {
                            record = reparsed
                        }
                    }
                    // With no parsed item, no candidate partial bill and no successful re-parse,
                    // no bill is added.
                    if (record == null) {
                        return
                    }
                    activity.addBill(record)
                }
            }
            14 -> {
                val fragment = payload as ProfileFragment
                val activityResult = result as androidx.activity.result.ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.refresh()
                }
            }
            else -> {
                // Every kind other than 12, 13 and 14 treats the payload as a TaskFragment.
                val fragment = payload as TaskFragment
                val activityResult = result as androidx.activity.result.ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Both flags are set before the list is changed. Every branch below that
                    // applies no update sets them back to false.
                    fragment.keepScrollPosition = true
                    fragment.skipNextReload = true
                    val data = activityResult.data
                    // -1 is the default when the extra or the data is missing. Any id of 0 or more
                    // is treated as a deletion.
                    val deletedTaskId = data?.getLongExtra("deleted_task_id", -1L) ?: -1L
                    if (deletedTaskId >= 0L) {
                        // A missing binding or adapter skips the update and resets the flags.
                        if (fragment.binding != null && taskAdapterOf(fragment) != null) {
                            fragment.pendingRemovalId = deletedTaskId
                            val recyclerView = fragment.binding!!.recyclerView
                            // Takes the adapter's shown list without the deleted id, applies
                            // selectedFilter, then sorts by remaining time. For example, shown ids
                            // [3, 7, 9] with 7 deleted become [3, 9] before filtering.
                            val remaining = Task.sortByRemainingTimeAsc(
                                TaskFragment.filterTasks(
                                    fragment.selectedFilter,
                                    (fragment.taskAdapter!!.currentList as List<Task>).filter { it.id != deletedTaskId }
                                )
                            )
                            val adapter = fragment.taskAdapter
                            checkNotNull(adapter)
                            // adapter.tasks is trimmed separately from currentList, which changes
                            // only once applyTasks finishes.
                            adapter.tasks = adapter.tasks.filter { it.id != deletedTaskId }
                            // Hide the deleted row right away while the list updates.
                            for (index in 0 until recyclerView.childCount) {
                                val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index))
                                if (holder is TaskViewHolder) {
                                    val position = holder.bindingAdapterPosition
                                    // -1 marks a holder with no adapter position, for example one
                                    // being laid out or removed.
                                    if (position != -1) {
                                        // getOrNull skips positions past the end of the shown
                                        // list.
                                        val task = (adapter.currentList as List<Task>).getOrNull(position)
                                        if (task != null && task.id == deletedTaskId) {
                                            holder.itemView.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                            val onRemoved = RemovedTaskCallback(fragment, remaining, recyclerView, deletedTaskId)
                            // An empty result is submitted through applyTasks with a RecyclerPoolClearRunnable
                            // rather than with onRemoved.
                            if (remaining.isEmpty()) {
                                // For an empty result, onRemoved is not passed directly. It is
                                // wrapped in a RecyclerPoolClearRunnable together with the
                                // RecyclerView and 1.
                                fragment.taskAdapter!!.applyTasks(emptyList<Task>(), RecyclerPoolClearRunnable(recyclerView, onRemoved, 1))
                            } else {
                                fragment.taskAdapter!!.applyTasks(remaining, onRemoved)
                            }
                        } else {
                            fragment.skipNextReload = false
                            fragment.keepScrollPosition = false
                        }
                    } else {
                        // Without a deletion id, the result is treated as an edit carried as JSON.
                        val updatedJson = data?.getStringExtra("updated_task_json")
                        val updatedTask = if (updatedJson != null) {
                            // Malformed JSON yields null through runCatching, so the flags are
                            // reset instead of an exception being thrown.
                            runCatching { TaskDetailActivity.JSON_CODEC.fromJson(updatedJson, Task::class.java) }.getOrNull()
                        } else {
                            null
                        }
                        if (updatedTask != null) {
                            val binding = fragment.binding
                            if (binding != null && taskAdapterOf(fragment) != null) {
                                val recyclerView = binding.recyclerView
                                // The view model's task list is preferred. The adapter's shown
                                // list is used only when the view model holds no value yet.
                                val tasks = fragment.taskViewModel!!.tasks.value as List<Task>?
                                val updatedList = if (tasks != null) {
                                    // The updated task replaces the entry with the same id. If no
                                    // entry has that id, the list stays as it was.
                                    tasks.map { if (it.id == updatedTask.id) updatedTask else it }
                                } else {
                                    (fragment.taskAdapter!!.currentList as List<Task>).map {
                                        if (it.id == updatedTask.id) updatedTask else it
                                    }
                                }
                                val sorted = Task.sortByRemainingTimeAsc(
                                    TaskFragment.filterTasks(fragment.selectedFilter, updatedList)
                                )
                                // adapter.tasks is patched and rows are rebound only when the
                                // edited task still passes the filter. The sorted list is
                                // submitted in either case.
                                if (sorted.any { it.id == updatedTask.id }) {
                                    val adapter = fragment.taskAdapter
                                    checkNotNull(adapter)
                                    val copy = updatedTask.copy()
                                    // An existing entry with the same id is replaced. Otherwise
                                    // the copy is put at the front of adapter.tasks.
                                    adapter.tasks = if (adapter.tasks.any { it.id == copy.id }) {
                                        adapter.tasks.map { if (it.id == copy.id) copy else it }
                                    } else {
                                        listOf(copy) + adapter.tasks
                                    }
                                    // Rebind visible rows that show the updated task.
                                    for (index in 0 until recyclerView.childCount) {
                                        val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index))
                                        if (holder is TaskViewHolder) {
                                            val position = holder.bindingAdapterPosition
                                            // The position is checked against adapter.getItemCount() before
                                            // the shown list is read.
                                            if (position != -1 && position < adapter.itemCount) {
                                                val shown = (adapter.currentList as List<Task>).getOrNull(position)
                                                if (shown != null && shown.id == copy.id) {
                                                    // Binding the copy at once shows the edit before the
                                                    // submitted list is applied.
                                                    holder.bindTask(copy)
                                                }
                                            }
                                        }
                                    }
                                }
                                // TaskListUpdateRunnable receives the same sorted list that is
                                // submitted.
                                fragment.taskAdapter!!.applyTasks(sorted, TaskListUpdateRunnable(fragment, recyclerView, sorted, 1))
                            } else {
                                // With no binding or adapter, nothing is submitted and the flags
                                // go back to false.
                                fragment.skipNextReload = false
                                fragment.keepScrollPosition = false
                            }
                        } else {
                            // With no usable updated task, the list is left as it was and the
                            // flags go back to false.
                            fragment.skipNextReload = false
                            fragment.keepScrollPosition = false
                        }
                    }
                }
            }
        }
    }

    /** Returns the fragment's task adapter, or null while it has not been set yet. */
    private fun taskAdapterOf(fragment: TaskFragment): TaskAdapter? =
        try {
            fragment.taskAdapter
        } catch (exception: UninitializedPropertyAccessException) {
            // Only UninitializedPropertyAccessException is turned into null. Any other exception
            // passes up to the caller.
            null
        }
}
