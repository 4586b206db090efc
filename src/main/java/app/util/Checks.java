package app.util;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One home for the Kotlin null checks that the decompiled code calls under several names
 * (checks, app.check, app.lang, shared ... .Checks). Each member hands on to
 * kotlin.jvm.internal.Intrinsics; the callers give the name first, Intrinsics the value first.
 */
public abstract class Checks extends com.google.android.material.resources.TextAppearanceFontCallback {
    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static <T> java.util.List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
