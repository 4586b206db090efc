package app.lambda;

import kotlin.jvm.internal.Lambda;

/** Kotlin's {@link Lambda} base, under the name the decompiled lambdas extend. */
public abstract class BaseLambda extends Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
