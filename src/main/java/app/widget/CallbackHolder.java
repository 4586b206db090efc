package app.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What AlarmScheduler.bindCurrencyGrid hands back: {@link #callback} picks a currency code in the grid. */
public final class CallbackHolder {
    public final Function1<String, Unit> callback;

    public CallbackHolder(Function1<String, Unit> callback) {
        this.callback = callback;
    }
}
