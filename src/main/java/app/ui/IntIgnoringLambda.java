/*
 * Callback that accepts a number and does nothing with it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IntIgnoringLambda extends Lambda implements Function1 {
    /**
     * Shared single instance with arity 1.
     */
    public static final IntIgnoringLambda INSTANCE = new IntIgnoringLambda(1);

    /**
     * The argument must be a Number, or the cast throws a ClassCastException. Its value is
     * discarded, and the result is always Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ((Number) value).intValue();
        return Unit.INSTANCE;
    }

    public IntIgnoringLambda(int arity) {
        super(arity);
    }
}
