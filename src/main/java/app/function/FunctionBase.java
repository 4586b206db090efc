package app.function;

import kotlin.jvm.internal.Lambda;

/** Kotlin's lambda base class under the name the decompiled lambdas extend (also app.runtime.FunctionBase). */
public abstract class FunctionBase extends Lambda<Object> {
    protected FunctionBase(int arity) {
        super(arity);
    }
}
