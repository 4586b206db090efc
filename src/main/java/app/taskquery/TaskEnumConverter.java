package app.taskquery;

import com.galnobex.model.TaskStatus;
import com.galnobex.model.TaskType;

/**
 * Room's type converter for the task enums: stored by name (the write side, value.name(), is
 * inlined in the adapters).
 */
public class TaskEnumConverter {

    public static TaskType toTaskType(String value) {
        return value == null ? null : TaskType.valueOf(value);
    }

    public static TaskStatus toTaskStatus(String value) {
        return value == null ? null : TaskStatus.valueOf(value);
    }
}
