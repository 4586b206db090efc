package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' IO dispatcher under the names the decompiled Java reads (dispatchers.AppDispatchers too). */
public final class AppDispatchers {
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    /** The app scope's dispatcher (CoroutineScopes): background work on the IO pool. */
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private AppDispatchers() {
    }
}
