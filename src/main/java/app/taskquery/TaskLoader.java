/*
 * Runs one stored SQL statement against the dao's RoomDatabase and turns the rows it returns into
 * Task objects, with an integer mode, fixed at construction, choosing how. call dispatches on the
 * mode to loadTask or loadTasks, and each of these dispatches again to one of eight private
 * readers. Six readers build an ArrayList from every row, and two build a single Task from the
 * first row or return null. Each reader gets a cursor through QueryExecutor.query, finds the
 * twenty columns by name, converts the type and status text through TaskEnumConverter, and closes
 * the cursor in a finally block. Modes 3, 5 and 6 release the statement at the end of the read,
 * while modes 0, 1, 2, 4 and 7 release it in finalize.
 */
package app.taskquery;

import android.database.Cursor;

import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;
import com.galnobex.model.TaskType;

import app.taskquery.TaskEnumConverter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

import app.taskquery.SqlStatement;
import androidx.room.RoomDatabase;

import query.QueryExecutor;

/**
 * Implements the raw Callable, so call returns Object. A caller must cast the result to Task or
 * ArrayList according to the mode it passed to the constructor.
 */
public final class TaskLoader implements Callable {

    /**
     * Picks the reader in call, loadTask and loadTasks, and decides whether finalize releases the
     * statement. Any int is accepted. Values outside 0 to 7 fall to the default branches, so mode
     * 9 reads through loadTasks and readTasksByTypes.
     */
    public final int mode;
    /**
     * The query whose rows are mapped. Every reader passes it unchanged to QueryExecutor.query, so
     * any filtering, ordering and bound arguments come from whoever built it and not from this
     * class. Its result must include all twenty column names the readers look up.
     */
    public final SqlStatement statement;
    /**
     * Supplies both the database to query and the converter read from its converter field.
     */
    public final TaskDao_Impl dao;

    /**
     * Stores the three references without checking them. A null dao only shows up later, as a
     * NullPointerException when a reader reads dao.database. The same loader can have call run on
     * it more than once, because nothing here marks it as used.
     */
    public TaskLoader(TaskDao_Impl dao, SqlStatement statement, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.statement = statement;
    }

    // Mode 0: the statement is released in finalize(), not after reading.
    private ArrayList readAllTasks() {
        // The database and converter are read from the dao each time a reader runs, not when the
        // loader is constructed, so each read uses whatever the dao holds at that moment.
        RoomDatabase database = dao.database;
        TaskEnumConverter localConverter = dao.converter;
        SqlStatement statement = this.statement;
        // The query runs before the try block. If QueryExecutor.query throws, there is no cursor
        // to close and the exception leaves this method directly.
        Cursor cursor = QueryExecutor.query(database, statement);
        try {
            // Columns are found by name rather than by position, so the statement may return them
            // in any order, and extra columns are never read. Room's getColumnIndexOrThrow throws
            // when a name such as dueDay is absent, which happens before any row is mapped, and
            // the finally block still closes the cursor.
            int column = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDay");
            int column9 = CursorUtil.getColumnIndexOrThrow(cursor, "billingDay");
            int column10 = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
            int column11 = CursorUtil.getColumnIndexOrThrow(cursor, "cardLastFour");
            int column12 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDaysBefore");
            int column13 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderHour");
            int column14 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderMinute");
            int column15 = CursorUtil.getColumnIndexOrThrow(cursor, "repeatMonthly");
            int column16 = CursorUtil.getColumnIndexOrThrow(cursor, "customDate");
            int column17 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int column18 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int column19 = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
            int column20 = CursorUtil.getColumnIndexOrThrow(cursor, "colorTag");
            // getCount sets the starting capacity of the list. With no rows the capacity is 0, the
            // loop never runs, and the method returns an empty list rather than null.
            ArrayList tasks = new ArrayList(cursor.getCount());
            // The cursor starts before its first row, so the first moveToNext lands on row 0 and
            // the loop visits each row once. A result of three rows gives a list of three Tasks in
            // the cursor's order.
            while (cursor.moveToNext()) {
                // id is read with getLong and no isNull check, unlike the text columns that follow
                // it.
                long id = cursor.getLong(column);
                // Text columns are checked with isNull first, so that a SQL NULL maps to a Java
                // null in the Task.
                String title = cursor.isNull(column2) ? null : cursor.getString(column2);
                String description = cursor.isNull(column3) ? null : cursor.getString(column3);
                String typeName = cursor.isNull(column4) ? null : cursor.getString(column4);
                // This call has no use for its result. It throws NullPointerException if the
                // dao's converter is null, even though the converter method is static and would not
                // need the instance.
                localConverter.getClass();
                // typeName is null whenever the type column is NULL, so toTaskType also receives
                // null in that case. What it returns for null or for an unknown name is decided
                // inside TaskEnumConverter.
                TaskType type = TaskEnumConverter.toTaskType(typeName);
                // status follows the same pattern as type: text that may be null goes through the
                // converter, after the same getClass call on the converter.
                String statusName = cursor.isNull(column5) ? null : cursor.getString(column5);
                localConverter.getClass();
                TaskStatus status = TaskEnumConverter.toTaskStatus(statusName);
                // Numeric columns are read directly, without an isNull check. A NULL in amount, in
                // the day fields or in the timestamps therefore becomes whatever number the cursor
                // gives for NULL.
                double amount = cursor.getDouble(column6);
                String currency = cursor.isNull(column7) ? null : cursor.getString(column7);
                int dueDay = cursor.getInt(column8);
                int billingDay = cursor.getInt(column9);
                String bankName = cursor.isNull(column10) ? null : cursor.getString(column10);
                String cardDigits = cursor.isNull(column11) ? null : cursor.getString(column11);
                int reminderDays = cursor.getInt(column12);
                int reminderHour = cursor.getInt(column13);
                int reminderMinute = cursor.getInt(column14);
                // The flag is stored as an integer. A stored 0 becomes false, and any other value,
                // such as 1 or 2, becomes true.
                boolean repeatMonthly = cursor.getInt(column15) != 0;
                long customDate = cursor.getLong(column16);
                long createdAt = cursor.getLong(column17);
                long updatedAt = cursor.getLong(column18);
                long completedAt = cursor.getLong(column19);
                String colorTag = cursor.isNull(column20) ? null : cursor.getString(column20);
                // The arguments must follow the Task constructor's order exactly. Neighbouring
                // arguments share types: dueDay and billingDay are both int, and createdAt,
                // updatedAt and completedAt are all long. Swapping two of them would still compile
                // but would store wrong values.
                Task task = new Task(id, title, description, type, status, amount, currency, dueDay, billingDay, bankName, cardDigits, reminderDays, reminderHour, reminderMinute, repeatMonthly, customDate, createdAt, updatedAt, completedAt, colorTag);
                tasks.add(task);
            }
            return tasks;
        } finally {
            // Closing the cursor in finally frees it even when a column lookup or a conversion
            // throws. The statement is not released here.
            cursor.close();
        }
    }

    /**
     * Mode 3. Maps at most one row: the first row of the result, or null when the cursor is empty.
     * It also releases the statement in its finally block, which is why finalize does not release
     * it for mode 3.
     */
    private Task readTaskById() {
        RoomDatabase database = dao.database;
        TaskEnumConverter localConverter = dao.converter;
        SqlStatement statement = this.statement;
        Cursor cursor = QueryExecutor.query(database, statement);
        try {
            // Uses the same twenty column names as the list readers, so a statement that works for
            // one mode supplies every column the others need.
            int column = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDay");
            int column9 = CursorUtil.getColumnIndexOrThrow(cursor, "billingDay");
            int column10 = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
            int column11 = CursorUtil.getColumnIndexOrThrow(cursor, "cardLastFour");
            int column12 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDaysBefore");
            int column13 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderHour");
            int column14 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderMinute");
            int column15 = CursorUtil.getColumnIndexOrThrow(cursor, "repeatMonthly");
            int column16 = CursorUtil.getColumnIndexOrThrow(cursor, "customDate");
            int column17 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int column18 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int column19 = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
            int column20 = CursorUtil.getColumnIndexOrThrow(cursor, "colorTag");
            // task starts as null and keeps that value unless the cursor has a first row.
            Task task = null;
            // moveToFirst returns false for an empty result, leaving task null. When the statement
            // returns several rows, only the first one is mapped and the others are never read.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(column);
                String title = cursor.isNull(column2) ? null : cursor.getString(column2);
                String description = cursor.isNull(column3) ? null : cursor.getString(column3);
                String typeName = cursor.isNull(column4) ? null : cursor.getString(column4);
                // Same converter null check as in readAllTasks, done once for the type and once
                // for the status.
                localConverter.getClass();
                TaskType type = TaskEnumConverter.toTaskType(typeName);
                String statusName = cursor.isNull(column5) ? null : cursor.getString(column5);
                localConverter.getClass();
                TaskStatus status = TaskEnumConverter.toTaskStatus(statusName);
                double amount = cursor.getDouble(column6);
                String currency = cursor.isNull(column7) ? null : cursor.getString(column7);
                int dueDay = cursor.getInt(column8);
                int billingDay = cursor.getInt(column9);
                String bankName = cursor.isNull(column10) ? null : cursor.getString(column10);
                String cardDigits = cursor.isNull(column11) ? null : cursor.getString(column11);
                int reminderDays = cursor.getInt(column12);
                int reminderHour = cursor.getInt(column13);
                int reminderMinute = cursor.getInt(column14);
                boolean repeatMonthly = cursor.getInt(column15) != 0;
                long customDate = cursor.getLong(column16);
                long createdAt = cursor.getLong(column17);
                long updatedAt = cursor.getLong(column18);
                long completedAt = cursor.getLong(column19);
                String colorTag = cursor.isNull(column20) ? null : cursor.getString(column20);
                // Assigns the outer task variable instead of declaring a new one, so the return
                // below sees the mapped row.
                task = new Task(id, title, description, type, status, amount, currency, dueDay, billingDay, bankName, cardDigits, reminderDays, reminderHour, reminderMinute, repeatMonthly, customDate, createdAt, updatedAt, completedAt, colorTag);
            }
            return task;
        } finally {
            // The cursor is closed before the statement is released. Both steps sit in finally, so
            // the statement is released even when the mapping throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Mode 1. Maps rows in exactly the same way as readAllTasks and adds no filter of its own, so
     * the list holds exactly the rows, in the order, that the statement returns. The statement is
     * left for finalize to release.
     */
    private ArrayList readTasksByStatus() {
        RoomDatabase database = dao.database;
        TaskEnumConverter localConverter = dao.converter;
        SqlStatement statement = this.statement;
        Cursor cursor = QueryExecutor.query(database, statement);
        try {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDay");
            int column9 = CursorUtil.getColumnIndexOrThrow(cursor, "billingDay");
            int column10 = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
            int column11 = CursorUtil.getColumnIndexOrThrow(cursor, "cardLastFour");
            int column12 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDaysBefore");
            int column13 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderHour");
            int column14 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderMinute");
            int column15 = CursorUtil.getColumnIndexOrThrow(cursor, "repeatMonthly");
            int column16 = CursorUtil.getColumnIndexOrThrow(cursor, "customDate");
            int column17 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int column18 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int column19 = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
            int column20 = CursorUtil.getColumnIndexOrThrow(cursor, "colorTag");
            // An empty result gives an empty list, never null. Callers in mode 1 can iterate the
            // result without a null check.
            ArrayList tasks = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(column);
                String title = cursor.isNull(column2) ? null : cursor.getString(column2);
                String description = cursor.isNull(column3) ? null : cursor.getString(column3);
                String typeName = cursor.isNull(column4) ? null : cursor.getString(column4);
                localConverter.getClass();
                TaskType type = TaskEnumConverter.toTaskType(typeName);
                String statusName = cursor.isNull(column5) ? null : cursor.getString(column5);
                localConverter.getClass();
                TaskStatus status = TaskEnumConverter.toTaskStatus(statusName);
                double amount = cursor.getDouble(column6);
                String currency = cursor.isNull(column7) ? null : cursor.getString(column7);
                int dueDay = cursor.getInt(column8);
                int billingDay = cursor.getInt(column9);
                String bankName = cursor.isNull(column10) ? null : cursor.getString(column10);
                String cardDigits = cursor.isNull(column11) ? null : cursor.getString(column11);
                int reminderDays = cursor.getInt(column12);
                int reminderHour = cursor.getInt(column13);
                int reminderMinute = cursor.getInt(column14);
                // The same integer-to-boolean rule as in readAllTasks applies: 0 becomes false and
                // any other stored value becomes true.
                boolean repeatMonthly = cursor.getInt(column15) != 0;
                long customDate = cursor.getLong(column16);
                long createdAt = cursor.getLong(column17);
                long updatedAt = cursor.getLong(column18);
                long completedAt = cursor.getLong(column19);
                String colorTag = cursor.isNull(column20) ? null : cursor.getString(column20);
                Task task = new Task(id, title, description, type, status, amount, currency, dueDay, billingDay, bankName, cardDigits, reminderDays, reminderHour, reminderMinute, repeatMonthly, customDate, createdAt, updatedAt, completedAt, colorTag);
                tasks.add(task);
            }
            return tasks;
        } finally {
            // Only the cursor is closed. In mode 1 the statement is still unreleased when this
            // method returns.
            cursor.close();
        }
    }

    /**
     * Mode 2. Uses the same list mapping as readAllTasks. As in modes 0 and 1, only the cursor is
     * closed here, and finalize releases the statement.
     */
    private ArrayList readTasksByType() {
        RoomDatabase database = dao.database;
        TaskEnumConverter localConverter = dao.converter;
        SqlStatement statement = this.statement;
        // The statement goes to the query unchanged. Whatever makes this a by-type read lies in
        // the SQL and its bound arguments.
        Cursor cursor = QueryExecutor.query(database, statement);
        try {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDay");
            int column9 = CursorUtil.getColumnIndexOrThrow(cursor, "billingDay");
            int column10 = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
            int column11 = CursorUtil.getColumnIndexOrThrow(cursor, "cardLastFour");
            int column12 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDaysBefore");
            int column13 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderHour");
            int column14 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderMinute");
            int column15 = CursorUtil.getColumnIndexOrThrow(cursor, "repeatMonthly");
            int column16 = CursorUtil.getColumnIndexOrThrow(cursor, "customDate");
            int column17 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int column18 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int column19 = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
            int column20 = CursorUtil.getColumnIndexOrThrow(cursor, "colorTag");
            // The list's starting capacity equals the row count. For example, eight matching rows
            // give a list created with room for eight and holding eight Tasks.
            ArrayList tasks = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(column);
                String title = cursor.isNull(column2) ? null : cursor.getString(column2);
                String description = cursor.isNull(column3) ? null : cursor.getString(column3);
                String typeName = cursor.isNull(column4) ? null : cursor.getString(column4);
                localConverter.getClass();
                TaskType type = TaskEnumConverter.toTaskType(typeName);
                String statusName = cursor.isNull(column5) ? null : cursor.getString(column5);
                localConverter.getClass();
                TaskStatus status = TaskEnumConverter.toTaskStatus(statusName);
                double amount = cursor.getDouble(column6);
                String currency = cursor.isNull(column7) ? null : cursor.getString(column7);
                int dueDay = cursor.getInt(column8);
                int billingDay = cursor.getInt(column9);
                String bankName = cursor.isNull(column10) ? null : cursor.getString(column10);
                String cardDigits = cursor.isNull(column11) ? null : cursor.getString(column11);
                int reminderDays = cursor.getInt(column12);
                int reminderHour = cursor.getInt(column13);
                int reminderMinute = cursor.getInt(column14);
                boolean repeatMonthly = cursor.getInt(column15) != 0;
                long customDate = cursor.getLong(column16);
                long createdAt = cursor.getLong(column17);
                long updatedAt = cursor.getLong(column18);
                long completedAt = cursor.getLong(column19);
                String colorTag = cursor.isNull(column20) ? null : cursor.getString(column20);
                // Each row becomes a new Task object, so two rows with the same id would appear as
                // two separate entries in the list.
                Task task = new Task(id, title, description, type, status, amount, currency, dueDay, billingDay, bankName, cardDigits, reminderDays, reminderHour, reminderMinute, repeatMonthly, customDate, createdAt, updatedAt, completedAt, colorTag);
                tasks.add(task);
            }
            return tasks;
        } finally {
            cursor.close();
        }
    }

    /**
     * Mode 5. Maps a list in the same way as readAllTasks, but its finally block also releases the
     * statement after closing the cursor. Because of this, finalize does not release the statement
     * in mode 5.
     */
    private ArrayList readActiveTasks() {
        RoomDatabase database = dao.database;
        TaskEnumConverter localConverter = dao.converter;
        SqlStatement statement = this.statement;
        Cursor cursor = QueryExecutor.query(database, statement);
        try {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDay");
            int column9 = CursorUtil.getColumnIndexOrThrow(cursor, "billingDay");
            int column10 = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
            int column11 = CursorUtil.getColumnIndexOrThrow(cursor, "cardLastFour");
            int column12 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDaysBefore");
            int column13 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderHour");
            int column14 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderMinute");
            int column15 = CursorUtil.getColumnIndexOrThrow(cursor, "repeatMonthly");
            int column16 = CursorUtil.getColumnIndexOrThrow(cursor, "customDate");
            int column17 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int column18 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int column19 = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
            int column20 = CursorUtil.getColumnIndexOrThrow(cursor, "colorTag");
            // An empty result still returns an empty list here, and the statement is released all
            // the same.
            ArrayList tasks = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(column);
                String title = cursor.isNull(column2) ? null : cursor.getString(column2);
                String description = cursor.isNull(column3) ? null : cursor.getString(column3);
                String typeName = cursor.isNull(column4) ? null : cursor.getString(column4);
                localConverter.getClass();
                TaskType type = TaskEnumConverter.toTaskType(typeName);
                String statusName = cursor.isNull(column5) ? null : cursor.getString(column5);
                localConverter.getClass();
                TaskStatus status = TaskEnumConverter.toTaskStatus(statusName);
                double amount = cursor.getDouble(column6);
                String currency = cursor.isNull(column7) ? null : cursor.getString(column7);
                int dueDay = cursor.getInt(column8);
                int billingDay = cursor.getInt(column9);
                String bankName = cursor.isNull(column10) ? null : cursor.getString(column10);
                String cardDigits = cursor.isNull(column11) ? null : cursor.getString(column11);
                int reminderDays = cursor.getInt(column12);
                int reminderHour = cursor.getInt(column13);
                int reminderMinute = cursor.getInt(column14);
                boolean repeatMonthly = cursor.getInt(column15) != 0;
                long customDate = cursor.getLong(column16);
                long createdAt = cursor.getLong(column17);
                long updatedAt = cursor.getLong(column18);
                long completedAt = cursor.getLong(column19);
                String colorTag = cursor.isNull(column20) ? null : cursor.getString(column20);
                Task task = new Task(id, title, description, type, status, amount, currency, dueDay, billingDay, bankName, cardDigits, reminderDays, reminderHour, reminderMinute, repeatMonthly, customDate, createdAt, updatedAt, completedAt, colorTag);
                tasks.add(task);
            }
            return tasks;
        } finally {
            cursor.close();
            // Runs after cursor.close, and runs even if the mapping threw. It means the statement
            // is released at the end of each mode 5 read.
            statement.release();
        }
    }

    /**
     * Reached from loadTasks in mode 7 and for any mode outside 0, 1, 2, 5 and 6, including 3 and
     * 4 when loadTasks is called directly. Only the cursor is closed here, and finalize releases
     * the statement only in modes 4 and 7.
     */
    private ArrayList readTasksByTypes() {
        RoomDatabase database = dao.database;
        TaskEnumConverter localConverter = dao.converter;
        SqlStatement statement = this.statement;
        Cursor cursor = QueryExecutor.query(database, statement);
        try {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDay");
            int column9 = CursorUtil.getColumnIndexOrThrow(cursor, "billingDay");
            int column10 = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
            int column11 = CursorUtil.getColumnIndexOrThrow(cursor, "cardLastFour");
            int column12 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDaysBefore");
            int column13 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderHour");
            int column14 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderMinute");
            int column15 = CursorUtil.getColumnIndexOrThrow(cursor, "repeatMonthly");
            int column16 = CursorUtil.getColumnIndexOrThrow(cursor, "customDate");
            int column17 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int column18 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int column19 = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
            int column20 = CursorUtil.getColumnIndexOrThrow(cursor, "colorTag");
            // Each returned row becomes one Task. A result of zero rows gives an empty list.
            ArrayList tasks = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(column);
                String title = cursor.isNull(column2) ? null : cursor.getString(column2);
                String description = cursor.isNull(column3) ? null : cursor.getString(column3);
                String typeName = cursor.isNull(column4) ? null : cursor.getString(column4);
                localConverter.getClass();
                TaskType type = TaskEnumConverter.toTaskType(typeName);
                String statusName = cursor.isNull(column5) ? null : cursor.getString(column5);
                localConverter.getClass();
                TaskStatus status = TaskEnumConverter.toTaskStatus(statusName);
                double amount = cursor.getDouble(column6);
                String currency = cursor.isNull(column7) ? null : cursor.getString(column7);
                int dueDay = cursor.getInt(column8);
                int billingDay = cursor.getInt(column9);
                String bankName = cursor.isNull(column10) ? null : cursor.getString(column10);
                String cardDigits = cursor.isNull(column11) ? null : cursor.getString(column11);
                int reminderDays = cursor.getInt(column12);
                int reminderHour = cursor.getInt(column13);
                int reminderMinute = cursor.getInt(column14);
                // repeatMonthly uses the same rule as in the other readers: any nonzero stored
                // value becomes true.
                boolean repeatMonthly = cursor.getInt(column15) != 0;
                long customDate = cursor.getLong(column16);
                long createdAt = cursor.getLong(column17);
                long updatedAt = cursor.getLong(column18);
                long completedAt = cursor.getLong(column19);
                String colorTag = cursor.isNull(column20) ? null : cursor.getString(column20);
                Task task = new Task(id, title, description, type, status, amount, currency, dueDay, billingDay, bankName, cardDigits, reminderDays, reminderHour, reminderMinute, repeatMonthly, customDate, createdAt, updatedAt, completedAt, colorTag);
                tasks.add(task);
            }
            return tasks;
        } finally {
            // The statement is not released here. Whether it is released later depends on the mode
            // value at finalize time.
            cursor.close();
        }
    }

    /**
     * Mode 6. This is the same row mapping as readTasksByStatus, except that the statement is
     * released right after reading, as in mode 5.
     */
    private ArrayList readTasksByDueDay() {
        RoomDatabase database = dao.database;
        TaskEnumConverter localConverter = dao.converter;
        SqlStatement statement = this.statement;
        // Same query-then-try layout as the other readers. If the query throws, neither the close
        // nor the release below runs.
        Cursor cursor = QueryExecutor.query(database, statement);
        try {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDay");
            int column9 = CursorUtil.getColumnIndexOrThrow(cursor, "billingDay");
            int column10 = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
            int column11 = CursorUtil.getColumnIndexOrThrow(cursor, "cardLastFour");
            int column12 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDaysBefore");
            int column13 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderHour");
            int column14 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderMinute");
            int column15 = CursorUtil.getColumnIndexOrThrow(cursor, "repeatMonthly");
            int column16 = CursorUtil.getColumnIndexOrThrow(cursor, "customDate");
            int column17 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int column18 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int column19 = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
            int column20 = CursorUtil.getColumnIndexOrThrow(cursor, "colorTag");
            // Empty results give an empty list, which this method returns after the statement has
            // already been released in finally.
            ArrayList tasks = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(column);
                String title = cursor.isNull(column2) ? null : cursor.getString(column2);
                String description = cursor.isNull(column3) ? null : cursor.getString(column3);
                String typeName = cursor.isNull(column4) ? null : cursor.getString(column4);
                localConverter.getClass();
                TaskType type = TaskEnumConverter.toTaskType(typeName);
                String statusName = cursor.isNull(column5) ? null : cursor.getString(column5);
                localConverter.getClass();
                TaskStatus status = TaskEnumConverter.toTaskStatus(statusName);
                double amount = cursor.getDouble(column6);
                String currency = cursor.isNull(column7) ? null : cursor.getString(column7);
                int dueDay = cursor.getInt(column8);
                int billingDay = cursor.getInt(column9);
                String bankName = cursor.isNull(column10) ? null : cursor.getString(column10);
                String cardDigits = cursor.isNull(column11) ? null : cursor.getString(column11);
                int reminderDays = cursor.getInt(column12);
                int reminderHour = cursor.getInt(column13);
                int reminderMinute = cursor.getInt(column14);
                boolean repeatMonthly = cursor.getInt(column15) != 0;
                long customDate = cursor.getLong(column16);
                long createdAt = cursor.getLong(column17);
                long updatedAt = cursor.getLong(column18);
                long completedAt = cursor.getLong(column19);
                String colorTag = cursor.isNull(column20) ? null : cursor.getString(column20);
                Task task = new Task(id, title, description, type, status, amount, currency, dueDay, billingDay, bankName, cardDigits, reminderDays, reminderHour, reminderMinute, repeatMonthly, customDate, createdAt, updatedAt, completedAt, colorTag);
                tasks.add(task);
            }
            return tasks;
        } finally {
            cursor.close();
            // Releasing here, and not in finalize, is what makes mode 6 fall to the default branch
            // of finalize.
            statement.release();
        }
    }

    /**
     * Used by loadTask for mode 4 and for any value other than 3. Maps the first row or returns
     * null, closes the cursor, and leaves the statement unreleased. finalize releases the
     * statement in mode 4 but not in other modes that reach this method.
     */
    private Task readFirstTask() {
        RoomDatabase database = dao.database;
        TaskEnumConverter localConverter = dao.converter;
        SqlStatement statement = this.statement;
        Cursor cursor = QueryExecutor.query(database, statement);
        try {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDay");
            int column9 = CursorUtil.getColumnIndexOrThrow(cursor, "billingDay");
            int column10 = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
            int column11 = CursorUtil.getColumnIndexOrThrow(cursor, "cardLastFour");
            int column12 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDaysBefore");
            int column13 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderHour");
            int column14 = CursorUtil.getColumnIndexOrThrow(cursor, "reminderMinute");
            int column15 = CursorUtil.getColumnIndexOrThrow(cursor, "repeatMonthly");
            int column16 = CursorUtil.getColumnIndexOrThrow(cursor, "customDate");
            int column17 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int column18 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int column19 = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
            int column20 = CursorUtil.getColumnIndexOrThrow(cursor, "colorTag");
            Task task = null;
            // An empty cursor leaves task null, and a result with several rows yields only its
            // first row.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(column);
                String title = cursor.isNull(column2) ? null : cursor.getString(column2);
                String description = cursor.isNull(column3) ? null : cursor.getString(column3);
                String typeName = cursor.isNull(column4) ? null : cursor.getString(column4);
                localConverter.getClass();
                TaskType type = TaskEnumConverter.toTaskType(typeName);
                String statusName = cursor.isNull(column5) ? null : cursor.getString(column5);
                localConverter.getClass();
                TaskStatus status = TaskEnumConverter.toTaskStatus(statusName);
                double amount = cursor.getDouble(column6);
                String currency = cursor.isNull(column7) ? null : cursor.getString(column7);
                int dueDay = cursor.getInt(column8);
                int billingDay = cursor.getInt(column9);
                String bankName = cursor.isNull(column10) ? null : cursor.getString(column10);
                String cardDigits = cursor.isNull(column11) ? null : cursor.getString(column11);
                int reminderDays = cursor.getInt(column12);
                int reminderHour = cursor.getInt(column13);
                int reminderMinute = cursor.getInt(column14);
                boolean repeatMonthly = cursor.getInt(column15) != 0;
                long customDate = cursor.getLong(column16);
                long createdAt = cursor.getLong(column17);
                long updatedAt = cursor.getLong(column18);
                long completedAt = cursor.getLong(column19);
                String colorTag = cursor.isNull(column20) ? null : cursor.getString(column20);
                task = new Task(id, title, description, type, status, amount, currency, dueDay, billingDay, bankName, cardDigits, reminderDays, reminderHour, reminderMinute, repeatMonthly, customDate, createdAt, updatedAt, completedAt, colorTag);
            }
            // A null return means the statement matched no row, not that a read failed. Failures
            // surface as exceptions instead.
            return task;
        } finally {
            cursor.close();
        }
    }

    /**
     * Only mode 3 has its own branch. Every other value, including a list mode when this is called
     * directly, reads a single Task through readFirstTask. For example, calling this in mode 0
     * returns just the first row of what readAllTasks would list.
     */
    public final Task loadTask() {
        switch (this.mode) {
            case 3: return readTaskById();
            // Mode 4 and any other value except 3 land here.
            default: return readFirstTask();
        }
    }

    /**
     * This method is public as well. Calling it in mode 3 or 4 reads a list through readTasksByTypes
     * instead of a single Task.
     */
    public final ArrayList loadTasks() {
        // Modes 3 and 4 have no branch of their own in this switch, so they reach the default.
        switch (this.mode) {
            case 0: return readAllTasks();
            case 1: return readTasksByStatus();
            case 2: return readTasksByType();
            case 5: return readActiveTasks();
            case 6: return readTasksByDueDay();
            // Mode 7 and any value outside 0 to 7 read through readTasksByTypes.
            default: return readTasksByTypes();
        }
    }

    /**
     * The result is either a Task, possibly null, or an ArrayList of Task, depending on the mode.
     * For example, mode 3 gives loadTask, then readTaskById, and at most one Task. Mode 6 gives
     * loadTasks, then readTasksByDueDay, and a list that may be empty.
     */
    @Override
    public final Object call() {
        // Modes 3 and 4 go to loadTask. Every other value, including those outside 0 to 7, goes to
        // loadTasks.
        switch (this.mode) {
            case 0: return loadTasks();
            case 1: return loadTasks();
            case 2: return loadTasks();
            // loadTask then picks readTaskById, which releases the statement itself.
            case 3: return loadTask();
            // loadTask's default branch then picks readFirstTask, and finalize releases the
            // statement later.
            case 4: return loadTask();
            case 5: return loadTasks();
            case 6: return loadTasks();
            // Mode 7 and unknown modes go through loadTasks to readTasksByTypes.
            default: return loadTasks();
        }
    }

    // Modes that do not release the statement after reading release it here.
    @Override
    public final void finalize() throws Throwable {
        // Runs when the garbage collector finalizes the loader. For the release branches, the
        // statement is released at some later time chosen by the runtime, and call may run any
        // number of times before then.
        switch (this.mode) {
            case 0: this.statement.release(); break;
            case 1: this.statement.release(); break;
            case 2: this.statement.release(); break;
            case 4: this.statement.release(); break;
            case 7: this.statement.release(); break;
            // Modes 3, 5 and 6, and any value outside 0 to 7, reach this branch. super.finalize
            // here is Object's, which does nothing. The release branches above do not call it.
            default: super.finalize(); break;
        }
    }
}
