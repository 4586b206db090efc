package core;

import kotlin.Result;

/** A finished coroutine value as Kotlin's Result boxes it (a value, or Result.Failure). */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    /** The exception of a Result.Failure value, else null. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
