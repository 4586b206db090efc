/*
 * Static bridges that pass a DAO's Callable and the caller's Continuation to Room's suspending
 * CoroutinesRoom.execute. Following Kotlin's convention for calling a suspend function from Java,
 * the returned Object is either the result or the marker that the call has suspended.
 */
package app.lifecycle;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** Room's suspending execute (androidx.room.CoroutinesRoom.execute) for the DAO's reads and writes. */
public final class RoomCoroutines {

    private RoomCoroutines() {
    }

    public static Object executeQuery(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        // The false is inTransaction, so reads run without a transaction. The signal lets
        // cancelling the calling coroutine also cancel the running query.
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    public static Object executeWrite(RoomDatabase db, Callable callable, Continuation continuation) {
        // The true runs the callable inside a transaction. This overload takes no cancellation
        // signal.
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }
}
