package app.function;

import kotlin.jvm.internal.Lambda;

/** Kotlin's {@link Lambda} base, under the name the decompiled lambdas extend. */
public abstract class FunctionBase extends Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
