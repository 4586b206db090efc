package app.function;

import kotlin.jvm.internal.Lambda;

/** Kotlin's lambda base class under the name the decompiled lambdas extend (also app.runtime.FunctionBase). */
@SuppressWarnings("rawtypes")
public abstract class FunctionBase extends Lambda {
    protected FunctionBase(int arity) {
        super(arity);
    }
}
