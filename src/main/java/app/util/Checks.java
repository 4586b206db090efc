package app.util;

import com.google.android.material.resources.TextAppearanceFontCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class for the decompiled code's Checks names (checks., app.check., app.common., app.lang.,
 * intrinsics., runtime., shared., support.Checks): kotlin.jvm.internal.Intrinsics and friends.
 * The TextAppearanceFontCallback base serves the Material text-appearance copies, which use
 * shared.Checks as a callback type.
 */
public abstract class Checks extends TextAppearanceFontCallback {

    /** Name first, value second, as the decompiled calls pass them. */
    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
