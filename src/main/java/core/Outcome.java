package core;

import kotlin.Result;

/** kotlin.Result's static helpers as the decompiled Java calls them. */
public final class Outcome {
    private Outcome() {
    }

    /** The failure's exception, or null when the value is a success. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
