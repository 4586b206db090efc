/*
 * Shows a searchable list of Task items, with ListAdapter diffing each submitted list against the
 * previous one. applyTasks and updateTasksFiltered store copies of the full list in tasks, run
 * filterTasks against query, and submit the result. Changing query alone does not refilter; one of
 * those two methods must be called afterwards. context is set only in onCreateViewHolder, so
 * localized bank-name matching is skipped until the first holder exists.
 */
package app.bills.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.finance.BankNameLocalizer
import com.galnobex.R
import com.galnobex.databinding.ItemTaskSwipeBinding
import com.galnobex.model.Task
import diff.TaskDiffCallback

class TaskAdapter(@JvmField val listener: (Task) -> Unit) : ListAdapter<Task, TaskViewHolder>(TaskDiffCallback()) {
    var tasks: List<Task> = emptyList()
    private var context: Context? = null
    var query = ""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        // The application context is stored rather than the parent's context, so the adapter holds
        // no reference to the hosting view hierarchy.
        context = parent.context.applicationContext

        val binding = ItemTaskSwipeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return (TaskViewHolder(this, binding))
    }


    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = getItem(position)
        holder.bindTask(task)
    }


    /**
     * A null list becomes an empty list, which clears the display.
     */
    fun applyTasks(list: List<Task>?, callback: Runnable?) {
        val viewItems = list?.map { task ->
            task.copy()
        } ?: emptyList()

        tasks = viewItems
        val filtered = filterTasks()
        submitList(filtered, callback)
    }

    override fun getItemCount(): Int = currentList.size

    override fun onViewRecycled(holder: TaskViewHolder) {
        // Reset swipe position for recycled holder
        holder.itemView.findViewById<View>(R.id.layoutForeground)?.translationX = 0f
    }


    private fun filterTasks(): List<Task> {
        return if (query.isBlank()) {
            tasks
        } else {
            // Read once so every task in this pass sees the same value; while it is null, only the
            // plain text checks apply.
            val ctx = context
            tasks.filter { task ->
                val titleMatch = task.title.contains(query, ignoreCase = true)
                val bankMatch = task.bankName.contains(query, ignoreCase = true)
                titleMatch || bankMatch ||
                    (ctx?.let {
                        BankNameLocalizer.matchesBankName(it, task.bankName, query)
                    } ?: false) ||
                    task.description.contains(query, ignoreCase = true)
            }
        }
    }

    fun updateTasksFiltered(list: List<Task>, onComplete: Runnable?) {
        tasks = list.map { task ->
            task.copy()
        }
        val filtered = filterTasks()
        val contents = filtered.toList()
        // Submit an empty list first, then the filtered copy once that commit completes
        submitList(null) {
            submitList(contents, onComplete)
        }
    }

    /**
     * Rebinds the holders that are attached now from currentList, with no diffing, so it can
     * refresh items whose identity is unchanged.
     */
    fun rebindVisibleHolders(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val holder = recyclerView.getChildViewHolder(child)
            if (holder is TaskViewHolder) {
                val position = holder.bindingAdapterPosition
                // Skips holders with no adapter position yet, and positions beyond the current
                // list, such as during a pending removal.
                if (position == RecyclerView.NO_POSITION || position >= itemCount) continue
                val task = getItem(position)
                holder.bindTask(task)
            }
        }
    }

}
