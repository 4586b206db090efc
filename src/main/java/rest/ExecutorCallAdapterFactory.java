package rest;

import java.util.concurrent.Executor;

/** Retrofit's DefaultCallAdapterFactory(callbackExecutor). */
public final class ExecutorCallAdapterFactory extends CallAdapterFactory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
