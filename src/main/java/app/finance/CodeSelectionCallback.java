/*
 * Single-argument callback that receives a chosen currency code. It normalizes the code, stores it
 * in the shared codeRef, asks AlarmScheduler.applyCurrencySelection to update cellMap from that
 * ref, and then forwards the stored value to onResult. Because codeRef is a Ref.ObjectRef, the
 * code that created this callback sees the new code after each call.
 */
package app.finance;

import android.content.Context;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CodeSelectionCallback extends Lambda implements Function1 {
    public final Ref.ObjectRef codeRef;
    public final Function1 onResult;
    public final LinkedHashMap cellMap;
    public final Context context;

    public CodeSelectionCallback(Ref.ObjectRef codeRef, Function1 onResult, LinkedHashMap cellMap, Context context) {
        // Declares an arity of one, matching Function1.
        super(1);
        this.codeRef = codeRef;
        this.onResult = onResult;
        this.cellMap = cellMap;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        String code = (String) value;
        Intrinsics.checkNotNullParameter(code, "code");
        // The code is normalized before applyCurrencySelection runs, so the cellMap is updated with
        // the normalized form.
        this.codeRef.element = CurrencyUtils.normalizeCurrencyCode(code);
        AlarmScheduler.applyCurrencySelection(this.cellMap, this.codeRef, this.context);
        Function1 callback = this.onResult;
        Object selectedCode = this.codeRef.element;
        // onResult receives the value read back from codeRef after applyCurrencySelection has run,
        // so it always gets the normalized code rather than the raw argument.
        callback.invoke(selectedCode);
        return Unit.INSTANCE;
    }
}
