package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class for the decompiled code's *.Checks names (checks, app.check, app.common, app.lang,
 * intrinsics, runtime, shared, support): Kotlin's null checks and equality, handing on to
 * kotlin.jvm.internal.Intrinsics. Arguments keep the callers' order (name first).
 */
public abstract class Checks extends com.google.android.material.resources.TextAppearanceFontCallback {

    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
