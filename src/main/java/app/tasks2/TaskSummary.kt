package app.tasks2

/** The profile's task counts: all tasks, completed ones and the rest. */
data class TaskSummary(val total: Int, val completed: Int, val pending: Int)
