/*
 * Checks that SmsBillParser's reader turns rows from the sms content provider's inbox into
 * SmsMessage objects, in order. InboxProvider is registered for the sms authority: install fills
 * its static inbox list and registers it, and query builds a cursor holding only the requested
 * columns from those messages.
 */
package app.sms;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sms.bill.SmsMessage;

@RunWith(RobolectricTestRunner.class)
public class SmsInboxTest {

    /** The phone's "sms" provider: its inbox holds the messages a test puts in. */
    public static class InboxProvider extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates sees the messages that install
         * added.
         */
        static final List<SmsMessage> inbox = new ArrayList<>();

        /** Registers the provider for the "sms" authority, holding these messages. */
        public static void install(SmsMessage... messages) {
            // Cleared first so one test's messages never carry over into the next.
            inbox.clear();
            inbox.addAll(List.of(messages));
            // Registers this class under the sms authority, so content URIs for that authority
            // resolve to it.
            Robolectric.setupContentProvider(InboxProvider.class, "sms");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are the caller's projection, which must not be null because its
            // length is read below.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the /inbox path returns rows; any other path gets an empty cursor with the same
            // columns.
            if (!"/inbox".equals(uri.getPath())) {
                return cursor;
            }
            for (SmsMessage message : inbox) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "_id": row[i] = message.id; break;
                        case "date": row[i] = message.date; break;
                        case "address": row[i] = message.address; break;
                        case "body": row[i] = message.body; break;
                        // A requested column this provider does not know is filled with null
                        // instead of failing the query.
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are ignored: insert returns null, and delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void readerReadsTheInbox() {
        InboxProvider.install(new SmsMessage(7L, 1700000000000L, "95555", "【招商银行】您的账单已出"),
                new SmsMessage(8L, 1700000100000L, "10690000", "验证码123456"));
        // The reader is reached through the parser's reader field and queries the installed
        // provider.
        List<SmsMessage> read = new SmsBillParser(ApplicationProvider.getApplicationContext()).reader.readMessages();
        assertEquals(2, read.size());
        // Rows come back in insertion order, with _id, date, address and body mapped to the
        // matching fields.
        assertEquals(7L, read.get(0).id);
        assertEquals(1700000000000L, read.get(0).date);
        assertEquals("95555", read.get(0).address);
        assertEquals("【招商银行】您的账单已出", read.get(0).body);
        assertEquals("10690000", read.get(1).address);
    }
}
