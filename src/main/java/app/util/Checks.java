package app.util;

import com.google.android.material.resources.TextAppearanceFontCallback;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks, under the names the decompiled code calls them by. */
public abstract class Checks extends TextAppearanceFontCallback {
    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkResult(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
