package com.galnobex.model

/** State of a task; stored in `tasks.status` by name (TaskEnumConverter). */
enum class TaskStatus {
    PENDING,
    UPCOMING,
    COMPLETED,
    OVERDUE
}
