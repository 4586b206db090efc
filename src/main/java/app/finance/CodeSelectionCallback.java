package app.finance;

import android.content.Context;

import java.util.LinkedHashMap;

public final class CodeSelectionCallback extends k7.j_2 implements j7.l_2 {
    public final k7.o_2 codeRef;
    public final j7.l_2 onResult;
    public final LinkedHashMap cache;
    public final Context context;

    public CodeSelectionCallback(k7.o_2 codeRef, j7.l_2 onResult, LinkedHashMap cache, Context context) {
        super(1);
        this.codeRef = codeRef;
        this.onResult = onResult;
        this.cache = cache;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        String code = (String) value;
        q4.a_2.k("code", code);
        // The code is normalized before applyCurrencySelection runs, so the cache is updated with
        // the normalized form.
        this.codeRef.q = CurrencyUtils.normalizeCurrencyCode(code);
        AlarmScheduler.applyCurrencySelection(this.cache, this.codeRef, this.context);
        j7.l_2 callback = this.onResult;
        // This is read back after applyCurrencySelection, so the callback receives whatever that
        // call left in codeRef.
        Object selectedCode = this.codeRef.q;
        callback.invoke(selectedCode);
        return y6.j_2.a;
    }
}
