/*
 * Supplies SQL and argument binding for one row of the tasks table, chosen by kind: 0 deletes by
 * id, any other kind rewrites every column of the row with that id. The placeholders in
 * createQuery and the indexes in bindTask must line up one to one; the UPDATE has 21, twenty in
 * SET and the id in WHERE. Reordering a column in the SQL without moving its bind index writes
 * values into the wrong columns.
 */
package app.taskquery;

import checks.Checks;

import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;
import com.galnobex.model.TaskType;

import androidx.sqlite.db.SupportSQLiteStatement;

import storage.EntityAdapter;
import androidx.room.RoomDatabase;

public final class TaskMutationAdapter extends EntityAdapter {

    public final int kind;
    public final TaskDao_Impl dao;

    public TaskMutationAdapter(TaskDao_Impl dao, RoomDatabase database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `tasks` WHERE `id` = ?";
            default:
                // With OR ABORT a constraint conflict stops this statement and undoes its own
                // changes.
                return "UPDATE OR ABORT `tasks` SET `id` = ?,`title` = ?,`description` = ?,`type` = ?,`status` = ?,`amount` = ?,`currency` = ?,`dueDay` = ?,`billingDay` = ?,`bankName` = ?,`cardLastFour` = ?,`reminderDaysBefore` = ?,`reminderHour` = ?,`reminderMinute` = ?,`repeatMonthly` = ?,`customDate` = ?,`createdAt` = ?,`updatedAt` = ?,`completedAt` = ?,`colorTag` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object task) {
        // Both cases cast and delegate; the kind-specific work happens in bindTask.
        switch (this.kind) {
            case 0:
                bindTask(statement, (Task) task);
                return;
            default:
                bindTask(statement, (Task) task);
                return;
        }
    }

    public final void bindTask(SupportSQLiteStatement statement, Task task) {
        switch (this.kind) {
            case 0:
                // The delete has one placeholder, so only the id is bound.
                statement.bindLong(1, (long) task.getId());
                return;
            default:
                // SET id is bound to the task's own id, so the primary key stays as it was.
                statement.bindLong(1, (long) task.getId());
                if (task.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, task.getTitle());
                }
                if (task.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, task.getDescription());
                }
                TaskType type = task.getType();
                // A null type throws here, after columns 1 to 3 are already bound; the type is
                // stored by its enum name.
                Checks.parameterNotNull("value", type);
                String typeName = type.name();
                if (typeName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, typeName);
                }
                TaskStatus status = task.getStatus();
                // Status is stored by name too. The 'COMPLETED' filter in TaskDao_Impl compares against
                // this text.
                Checks.parameterNotNull("value", status);
                String statusName = status.name();
                if (statusName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, statusName);
                }
                // Amount is bound as a double, while the day, reminder and timestamp fields below
                // are bound as longs.
                statement.bindDouble(6, task.getAmount());
                if (task.getCurrency() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, task.getCurrency());
                }
                statement.bindLong(8, (long) task.getDueDay());
                statement.bindLong(9, (long) task.getBillingDay());
                if (task.getBankName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, task.getBankName());
                }
                if (task.getCardLastFour() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, task.getCardLastFour());
                }
                statement.bindLong(12, (long) task.getReminderDaysBefore());
                statement.bindLong(13, (long) task.getReminderHour());
                statement.bindLong(14, (long) task.getReminderMinute());
                // The boolean is stored as 1 or 0.
                statement.bindLong(15, task.getRepeatMonthly() ? 1 : 0);
                statement.bindLong(16, task.getCustomDate());
                statement.bindLong(17, task.getCreatedAt());
                statement.bindLong(18, task.getUpdatedAt());
                statement.bindLong(19, task.getCompletedAt());
                if (task.getColorTag() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, task.getColorTag());
                }
                // Index 21 fills the WHERE clause and picks the row to update.
                statement.bindLong(21, (long) task.getId());
                return;
        }
    }
}
