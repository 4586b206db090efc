package app.billing;

import collections.EmptyList;

import functions.Action;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import lambdas.Lambda;

import results.Unit;

public final class ProductQueryCallback extends Lambda implements Action {
    public final int kind;
    public final Action callback;

    public ProductQueryCallback(Action action, int kind) {
        super(0);
        this.kind = kind;
        this.callback = action;
    }

    public final void runCallback() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return;
            case 1:
                this.callback.invoke();
                return;
            default:
                Action action = this.callback;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
        }
    }

    @Override // functions.Action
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
                    list = (List) this.callback.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    list = EmptyList.INSTANCE;
                }
                return list;
        }
    }
}
