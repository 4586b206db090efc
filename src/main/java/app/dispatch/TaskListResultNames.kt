package app.dispatch

import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.bills.ui.TaskAdapter
import app.bills.ui.TaskViewHolder
import app.tasks2.TaskViewModel
import com.galnobex.model.Task

/*
 * The library and task-list members under the names TaskActionDispatcher's task-list kind reads them
 * by. The fragment's adapter and view model are nullable there; that kind runs only once both are set.
 */

internal val ActivityResult.q: Int get() = resultCode

internal val ActivityResult.r get() = data

internal val TaskAdapter?.d: TaskAdapter get() = this!!

/** The list shown (after the search filter). */
internal val TaskAdapter.f: List<Task> get() = currentList

internal var TaskAdapter?.trackedTasks: List<Task>
    get() = this!!.trackedTasks
    set(value) { this!!.trackedTasks = value }

internal fun TaskAdapter?.c(): Int = this!!.itemCount

internal fun TaskAdapter?.t(list: List<Task>, onDone: Runnable?) = this!!.setTasks(list, onDone)

internal fun TaskAdapter?.submitWithRemoval(list: List<Task>, onRemoved: Runnable?) = this!!.submitWithRemoval(list, onRemoved)

internal val TaskViewModel?.tasks: LiveData<List<Task>> get() = this!!.tasks

internal fun <T> LiveData<T>.d(): T? = value

internal fun RecyclerView.L(child: View): RecyclerView.ViewHolder = getChildViewHolder(child)

internal fun TaskViewHolder.c(): Int = bindingAdapterPosition

internal val TaskViewHolder.a: View get() = itemView

internal fun TaskViewHolder.bind(task: Task) = bindTask(task)
