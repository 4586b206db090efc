package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class for the decompiled code's *.Checks names (app.util, app.check, app.common, app.lang,
 * intrinsics, runtime, shared, support): Kotlin's null checks and equality, under the names the
 * decompiled code calls them by, handing on to kotlin.jvm.internal.Intrinsics (arguments keep the
 * callers' order, name first); the library copies' part hands on to Material's motion and typeface
 * helpers, and as a type it is Material's text-appearance font callback, which those copies extend.
 */
public final class Checks {
    private Checks() {
    }

    public static void expressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void parameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
