package core;

import kotlin.Result;

/**
 * kotlin.Result's exceptionOrNull for Java; an instance is a finished coroutine value, boxed as
 * Result boxes it (app/finance's continuations wrap theirs so).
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
