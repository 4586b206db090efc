/*
 * Adapts a Kotlin one-argument function to a LiveData `Observer`: each `onChanged` value is handed
 * straight to `callback`. `kind` is stored, but in every method shown each branch does the same
 * thing. Equality and hash code depend only on the wrapped function, so two instances around the
 * same function count as equal whatever their kinds. Through `FunctionAdapter`,
 * `getFunctionDelegate` exposes that same function.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class CallbackObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Chooses a branch in each method, but the branches are identical, so behaviour does not
     * depend on its value.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Any kind, including values outside 0–5, forwards `value` unchanged to `callback` and
        // ignores its return value.
        switch (i) {
            case 0:
                callback.invoke(value);
                return;
            case 1:
                callback.invoke(value);
                return;
            case 2:
                callback.invoke(value);
                return;
            case 3:
                callback.invoke(value);
                return;
            case 4:
                callback.invoke(value);
                return;
            default:
                callback.invoke(value);
                return;
        }
    }

    /**
     * The result depends only on whether the two wrapped callbacks are equal under
     * `Intrinsics.areEqual`. `kind` is never compared.
     */
    @Override
    public final boolean equals(Object obj) {
        kotlin.jvm.functions.Function1 callback = this.callback;
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 0:
                // An object that is not both an `Observer` and a `FunctionAdapter` is never equal
                // (`z` stays false). Otherwise it is cast to `CallbackObserver` and its callback
                // is compared.
                return obj instanceof Observer && obj instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(callback, ((CallbackObserver) obj).callback) : z;
            case 1:
                return obj instanceof Observer && obj instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(callback, ((CallbackObserver) obj).callback) : z;
            case 2:
                return obj instanceof Observer && obj instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(callback, ((CallbackObserver) obj).callback) : z;
            case 3:
                return obj instanceof Observer && obj instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(callback, ((CallbackObserver) obj).callback) : z;
            case 4:
                return obj instanceof Observer && obj instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(callback, ((CallbackObserver) obj).callback) : z;
            default:
                return obj instanceof Observer && obj instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(callback, ((CallbackObserver) obj).callback) : z;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (i) {
            case 0:
                return callback.hashCode();
            case 1:
                return callback.hashCode();
            case 2:
                return callback.hashCode();
            case 3:
                return callback.hashCode();
            case 4:
                return callback.hashCode();
            default:
                return callback.hashCode();
        }
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.callback;
    }

    /**
     * Every branch assigns the same `callback`, so the constructor accepts any `kind` value.
     */
    public CallbackObserver(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            this.callback = callback;
                        } else {
                            this.callback = callback;
                        }
                    } else {
                        this.callback = callback;
                    }
                } else {
                    this.callback = callback;
                }
            } else {
                this.callback = callback;
            }
        } else {
            this.callback = callback;
        }
    }
}
