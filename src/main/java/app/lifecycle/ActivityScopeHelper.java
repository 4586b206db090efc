package app.lifecycle;

import android.os.CancellationSignal;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Merged statics (also imported as workdb/scope/ui/app.scope/app.support.ActivityScopeHelper).
 * Room part: androidx.room.CoroutinesRoom.execute for the decompiled DAO's suspend reads and
 * writes.
 */
public final class ActivityScopeHelper {

    private ActivityScopeHelper() {
    }

    public static Object executeQuery(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    public static Object executeWrite(RoomDatabase db, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    /** The owner's lifecycleScope. */
    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
