package app.function;

import kotlin.jvm.internal.Lambda;

/** Kotlin's lambda base (arity), under the name the decompiled lambdas extend. */
public abstract class FunctionBase extends Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
