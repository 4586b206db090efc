package app.lambda;

import kotlin.jvm.internal.Lambda;

/** Kotlin's lambda base (arity), under the name the decompiled lambdas extend. */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
