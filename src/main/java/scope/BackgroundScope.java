package scope;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines' CoroutineScope(context): a scope over the given context. */
public final class BackgroundScope implements CoroutineScope, AppCoroutineScope {
    private final CoroutineContext context;

    public BackgroundScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
