package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** A {@link ViewModelProvider} of the given owner. */
public final class BackgroundExecutor {
    private final ViewModelProvider provider;

    public BackgroundExecutor(ViewModelStoreOwner owner) {
        this.provider = new ViewModelProvider(owner);
    }

    public final <T extends ViewModel> T get(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
