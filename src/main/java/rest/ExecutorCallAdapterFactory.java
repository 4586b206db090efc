package rest;

import java.util.concurrent.Executor;

/** The call adapter entry Retrofit puts last: calls whose callbacks run on the given executor. */
public final class ExecutorCallAdapterFactory extends CallAdapterFactory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
