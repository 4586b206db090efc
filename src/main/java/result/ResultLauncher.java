package result;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** An {@link ActivityResultLauncher} for intents, handing on to the registered launcher. */
public final class ResultLauncher extends ActivityResultLauncher<Intent> {
    public final ActivityResultLauncher<Intent> launcher;

    public ResultLauncher(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(Intent input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<Intent, ?> getContract() {
        return launcher.getContract();
    }
}
