package com.galnobex.model

/** Kind of a task; stored in `tasks.type` by name (TaskEnumConverter). */
enum class TaskType {
    CREDIT_CARD,
    CUSTOM,
    SCHEDULED_TASK
}
