/*
 * Supplies Room's entity adapter with the SQL and bindings for a credit card. The kind chosen at
 * construction decides both the statement text and how many of its placeholders bind fills, and
 * both must agree.
 */
package app.taskquery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.galnobex.model.CreditCard;

import storage.EntityAdapter;
import androidx.room.RoomDatabase;

/**
 * The credit-card DAO's generated adapters: kind 0 deletes a card by id, any other kind rewrites
 * every column of the card with the same id.
 */
public final class CreditCardMutationAdapter extends EntityAdapter {

    public final int kind;
    public final RegistryHolder dao;

    public CreditCardMutationAdapter(RegistryHolder dao, RoomDatabase db, int kind) {
        super(db, 0);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `credit_cards` WHERE `id` = ?";
            default:
                // The id appears twice, as the SET value and in WHERE, giving ten placeholders. OR
                // ABORT stops the statement on a constraint violation and undoes only its own
                // changes.
                return "UPDATE OR ABORT `credit_cards` SET `id` = ?,`bankName` = ?,`cardLastFour` = ?,`billingDay` = ?,`dueDay` = ?,`cardType` = ?,`colorTag` = ?,`isActive` = ?,`createdAt` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        CreditCard card = (CreditCard) entity;
        // Index 1 is the id in both statements. For the delete it is the only placeholder, so
        // binding stops here.
        statement.bindLong(1, card.getId());
        if (this.kind == 0) {
            return;
        }
        statement.bindString(2, card.getBankName());
        statement.bindString(3, card.getCardLastFour());
        statement.bindLong(4, card.getBillingDay());
        statement.bindLong(5, card.getDueDay());
        statement.bindString(6, card.getCardType());
        statement.bindString(7, card.getColorTag());
        // SQLite has no boolean type, so isActive is stored as 1 or 0.
        statement.bindLong(8, card.isActive() ? 1 : 0);
        statement.bindLong(9, card.getCreatedAt());
        // Index 10 is the WHERE id. It equals index 1, so the row keeps its id and only the other
        // columns change.
        statement.bindLong(10, card.getId());
    }
}
