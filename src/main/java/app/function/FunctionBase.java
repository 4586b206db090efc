package app.function;

import kotlin.jvm.internal.Lambda;

/** The decompiled code's app.function.FunctionBase: Kotlin's lambda base class. */
public abstract class FunctionBase extends Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
