package app.tasks

/** The Java task-list pieces under the names TaskFragment's lines give them. */
typealias RunnableFor = RecyclerPoolClearRunnable
typealias FillRunnable = TaskListUpdateRunnable
typealias HiddenChangedRunnable = TaskListSourceRunnable
