package app.result;

/** kotlin.Unit under the name the decompiled lambdas return it by. */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
