package app.lambda;

import kotlin.jvm.internal.Lambda;

/** The decompiled code's app.lambda.LambdaBase: Kotlin's lambda base class. */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
