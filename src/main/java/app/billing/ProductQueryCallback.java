/*
 * Wraps a Function0 so that it can itself be passed as a Function0, with kind choosing the
 * behaviour. Kinds 0 to 2 run the wrapped action and return Unit; any other kind returns the
 * wrapped action's result as a List.
 */
package app.billing;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ProductQueryCallback extends Lambda implements Function0 {
    public final int kind;
    public final Function0 callback;

    public ProductQueryCallback(Function0 action, int kind) {
        super(0);
        this.kind = kind;
        this.callback = action;
    }

    /**
     * Kinds 0 and 1 call the action unconditionally and so need a non-null action; other kinds
     * skip a null action.
     */
    public final void runCallback() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return;
            case 1:
                this.callback.invoke();
                return;
            default:
                Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                runCallback();
                return unit;
            case 1:
                runCallback();
                return unit;
            case 2:
                runCallback();
                return unit;
            default:
                List list;
                try {
                    // Lets the catch compile; the callback may throw this exception undeclared.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The wrapped action's result must be a List or this cast throws; an
                    // SSLPeerUnverifiedException from the action yields an empty list instead of
                    // propagating.
                    list = (List) this.callback.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    list = EmptyList.INSTANCE;
                }
                return list;
        }
    }
}
