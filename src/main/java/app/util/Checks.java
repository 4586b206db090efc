package app.util;

import com.google.android.material.resources.TextAppearanceFontCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class for the decompiled code's *.Checks names (checks, app.check, app.common, app.lang,
 * intrinsics, runtime, shared, support): Kotlin's null checks and equality, under the names the
 * decompiled code calls them by, handing on to kotlin.jvm.internal.Intrinsics. Arguments keep the
 * callers' order (name first).
 */
public abstract class Checks extends TextAppearanceFontCallback {

    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkResult(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
