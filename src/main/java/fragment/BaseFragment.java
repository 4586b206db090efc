package fragment;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import result.ResultLauncher;

/**
 * The decompiled fragments' base: androidx Fragment, with its result registration and visibility
 * checks under the names the fragments call.
 */
public abstract class BaseFragment extends Fragment {

    /** {@link Fragment#registerForActivityResult}, wrapped as the launcher type the fragments keep. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final ResultLauncher registerForResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return new ResultLauncher((ActivityResultLauncher<Intent>) registerForActivityResult(contract, callback));
    }

    public final boolean isVisibleToUser() {
        return isVisible();
    }

    public final boolean isAttachedToHost() {
        return isAdded();
    }
}
