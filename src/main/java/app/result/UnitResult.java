package app.result;

import kotlin.Unit;

/** The decompiled code's app.result.UnitResult: kotlin.Unit. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
