package diff

import androidx.recyclerview.widget.DiffUtil
import com.galnobex.model.Task

/** TaskAdapter's diff: the same row is the same task id; its contents are the same when the tasks are equal. */
class TaskDiffCallback : DiffUtil.ItemCallback<Task>() {
    override fun areItemsTheSame(oldItem: Task, newItem: Task): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Task, newItem: Task): Boolean = oldItem == newItem
}
