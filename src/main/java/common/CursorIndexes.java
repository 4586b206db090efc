package common;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** androidx.room.util.CursorUtil for the decompiled DAO (also imported as dbutil.CursorIndexes). */
public final class CursorIndexes {

    private CursorIndexes() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
