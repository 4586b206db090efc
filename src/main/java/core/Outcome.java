package core;

import kotlin.Result;

/**
 * kotlin.Result's static helpers as the decompiled Java calls them; an instance is a finished
 * coroutine value as Result boxes it (app/finance's continuation copies wrap theirs so).
 */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    /** The failure's exception, or null when the value is a success. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
