/*
 * Table that maps each TaskStatus constant to a case number for switch statements.
 */
package app.ui;

import com.galnobex.model.TaskStatus;

public abstract class TaskStatusSwitchMap {
    /**
     * Indexed by TaskStatus ordinal: PENDING 1, UPCOMING 2, COMPLETED 3, OVERDUE 4. A constant not
     * listed keeps the default 0.
     */
    public static final int[] $SwitchMap$com$galnobex$model$TaskStatus;

    static {
        int[] is = new int[TaskStatus.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class setup.
        try {
            is[TaskStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskStatus.UPCOMING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskStatus.OVERDUE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry has been tried.
        $SwitchMap$com$galnobex$model$TaskStatus = is;
    }
}
