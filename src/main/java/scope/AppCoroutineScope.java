package scope;

import kotlinx.coroutines.CoroutineScope;

/** A kotlinx.coroutines CoroutineScope under the name the decompiled Java gives it. */
public interface AppCoroutineScope extends CoroutineScope {
}
