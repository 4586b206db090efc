package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks of a parameter and of an expression's value, called with the name first
 * (Intrinsics takes the value first).
 */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void expressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void parameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
