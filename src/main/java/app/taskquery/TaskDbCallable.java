/*
 * Runs one of two database jobs chosen by type. Type 0 reads every row of a credit card query into
 * CreditCard objects, using a RegistryHolder whose first slot is the database and a QueryStatement
 * as argument. Any other type deletes, in one transaction, the tasks whose ids are in a list,
 * using a TaskDao_Impl as owner.
 */
package app.taskquery;

import android.database.Cursor;

import checks.Checks;

import com.galnobex.model.CreditCard;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import query.QueryExecutor;

import androidx.sqlite.db.SupportSQLiteStatement;

import storage.QueryStatement;
import androidx.room.RoomDatabase;

public final class TaskDbCallable implements Callable {

    public final int type;
    public final Object owner;
    public final Object argument;

    public TaskDbCallable(Object owner, int type, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                Cursor cursor = QueryExecutor.query((RoomDatabase) ((RegistryHolder) this.owner).first, (QueryStatement) this.argument);
                ArrayList cards;
                try {
                    int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                    int bankNameColumn = CursorUtil.getColumnIndex(cursor, "bankName");
                    int cardLastFourColumn = CursorUtil.getColumnIndex(cursor, "cardLastFour");
                    int billingDayColumn = CursorUtil.getColumnIndex(cursor, "billingDay");
                    int dueDayColumn = CursorUtil.getColumnIndex(cursor, "dueDay");
                    int cardTypeColumn = CursorUtil.getColumnIndex(cursor, "cardType");
                    int colorTagColumn = CursorUtil.getColumnIndex(cursor, "colorTag");
                    int activeColumn = CursorUtil.getColumnIndex(cursor, "isActive");
                    int createdAtColumn = CursorUtil.getColumnIndex(cursor, "createdAt");
                    // The capacity comes from the row count; an empty result gives an empty list,
                    // never null.
                    cards = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable text columns become null through isNull, and isActive is stored
                        // as an integer where any non-zero value reads as true.
                        CreditCard card = new CreditCard(cursor.getLong(idColumn), cursor.isNull(bankNameColumn) ? null : cursor.getString(bankNameColumn), cursor.isNull(cardLastFourColumn) ? null : cursor.getString(cardLastFourColumn), cursor.getInt(billingDayColumn), cursor.getInt(dueDayColumn), cursor.isNull(cardTypeColumn) ? null : cursor.getString(cardTypeColumn), cursor.isNull(colorTagColumn) ? null : cursor.getString(colorTagColumn), cursor.getInt(activeColumn) != 0, cursor.getLong(createdAtColumn));
                        cards.add(card);
                    }
                } finally {
                    cursor.close();
                }
                return cards;
            }
            default: {
                StringBuilder sql = new StringBuilder();
                // The placeholder count follows the list size: three ids give DELETE FROM tasks
                // WHERE id IN (?,?,?), and an empty list gives IN ().
                sql.append("DELETE FROM tasks WHERE id IN (");
                List ids = (List) this.argument;
                int count = ids.size();
                for (int index = 0; index < count; index++) {
                    sql.append("?");
                    if (index < count - 1) {
                        sql.append(",");
                    }
                }
                sql.append(")");
                String deleteSql = sql.toString();
                TaskDao_Impl dao = (TaskDao_Impl) this.owner;
                RoomDatabase database = dao.database;
                Checks.parameterNotNull("sql", deleteSql);
                // Room rejects this call on the main thread and inside a suspending transaction.
                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();
                // The statement is compiled on each call because its number of placeholders
                // changes with the list size.
                SupportSQLiteStatement statement = database.getOpenHelper().getWritableDatabase().compileStatement(deleteSql);
                // Bind arguments are 1-based.
                int argIndex = 1;
                // Each element is bound in list order to the next placeholder; a null id is bound
                // as NULL, which never matches in IN, so it deletes nothing.
                for (Long id : (List<Long>) ids) {
                    if (id == null) {
                        statement.bindNull(argIndex);
                    } else {
                        statement.bindLong(argIndex, id);
                    }
                    argIndex++;
                }
                // If executeUpdateDelete throws, the success flag is never set and endTransaction
                // rolls the delete back.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }

    // The credit card query statement is released once this callable is collected.
    @Override
    public final void finalize() throws Throwable {
        // Only type 0 owns a QueryStatement; other types fall through to the superclass finalize.
        switch (this.type) {
            case 0:
                ((QueryStatement) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
