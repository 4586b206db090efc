package app.core;

import kotlin.Unit;

/** The decompiled code's app.core.VoidResult: kotlin.Unit. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
