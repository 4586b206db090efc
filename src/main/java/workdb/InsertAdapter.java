/*
 * Supplies Room's insert SQL and parameter binding for two entity types, chosen by the kind number
 * fixed at construction: createQuery returns the statement text, and bind fills its numbered
 * placeholders from the entity in the same column order. Both statements use INSERT OR REPLACE, so
 * a row whose id already exists is overwritten rather than rejected. Any kind other than 8 or 7
 * throws UnsupportedOperationException from both methods.
 */
package workdb;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galnobex.model.CreditCard;
import com.galnobex.model.Task;

/**
 * Room's insertion adapters, chosen by kind: 8 inserts a Task, 7 a
 * CreditCard; 2 (WorkManager's SystemIdInfo, a dead library copy) is not served. An id of 0 lets
 * SQLite assign the row id.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {

    /**
     * Read by both createQuery and bind, so it must match the class of every entity passed in, or
     * the cast in bind throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public InsertAdapter(Object owner, RoomDatabase db, int kind) {
        super(db);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 8:
                // The 20 columns pair by position with bind indices 1 to 20, id first and colorTag
                // last, so adding a column means changing this list and bind together.
                return "INSERT OR REPLACE INTO `tasks` (`id`,`title`,`description`,`type`,`status`,`amount`,`currency`,`dueDay`,`billingDay`,`bankName`,`cardLastFour`,`reminderDaysBefore`,`reminderHour`,`reminderMinute`,`repeatMonthly`,`customDate`,`createdAt`,`updatedAt`,`completedAt`,`colorTag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `credit_cards` (`id`,`bankName`,`cardLastFour`,`billingDay`,`dueDay`,`cardType`,`colorTag`,`isActive`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                throw new UnsupportedOperationException("dead copy");
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 8: {
                Task task = (Task) entity;
                statement.bindLong(1, task.getId());
                statement.bindString(2, task.getTitle());
                statement.bindString(3, task.getDescription());
                // Enums are written by constant name, so renaming a TaskType or TaskStatus
                // constant changes the text stored.
                statement.bindString(4, task.getType().name());
                statement.bindString(5, task.getStatus().name());
                statement.bindDouble(6, task.getAmount());
                statement.bindString(7, task.getCurrency());
                statement.bindLong(8, task.getDueDay());
                statement.bindLong(9, task.getBillingDay());
                statement.bindString(10, task.getBankName());
                statement.bindString(11, task.getCardLastFour());
                statement.bindLong(12, task.getReminderDaysBefore());
                statement.bindLong(13, task.getReminderHour());
                statement.bindLong(14, task.getReminderMinute());
                // SQLite has no boolean type, so true is written as 1 and false as 0.
                statement.bindLong(15, task.getRepeatMonthly() ? 1 : 0);
                statement.bindLong(16, task.getCustomDate());
                statement.bindLong(17, task.getCreatedAt());
                statement.bindLong(18, task.getUpdatedAt());
                statement.bindLong(19, task.getCompletedAt());
                statement.bindString(20, task.getColorTag());
                return;
            }
            case 7: {
                CreditCard card = (CreditCard) entity;
                // Indices follow the nine-column list in the case 7 query, from id at 1 to
                // createdAt at 9.
                statement.bindLong(1, card.getId());
                statement.bindString(2, card.getBankName());
                statement.bindString(3, card.getCardLastFour());
                statement.bindLong(4, card.getBillingDay());
                statement.bindLong(5, card.getDueDay());
                statement.bindString(6, card.getCardType());
                statement.bindString(7, card.getColorTag());
                statement.bindLong(8, card.isActive() ? 1 : 0);
                statement.bindLong(9, card.getCreatedAt());
                return;
            }
            default:
                throw new UnsupportedOperationException("dead copy");
        }
    }
}
