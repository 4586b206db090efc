/*
 * Hides the SMS import screen's done capsule as a Runnable that can be posted for later. Mode 0
 * leaves the work to the activity's hideDoneCapsule with false. Any other mode hides the capsule
 * directly through the binding and resets its alpha and vertical offset.
 */
package app.ui;

import android.view.View;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.SmsImportBinding;

import com.galnobex.SmsImportActivity;

public final class SmsImportRunnable implements Runnable {
    public final int mode;
    public final SmsImportActivity activity;

    public SmsImportRunnable(SmsImportActivity smsImportActivity, int mode) {
        this.mode = mode;
        this.activity = smsImportActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SmsImportActivity smsImportActivity = this.activity;
        switch (mode) {
            case 0: {
                int baseValue = SmsImportActivity.BASE_VALUE;
                Checks.parameterNotNull("this$0", smsImportActivity);
                smsImportActivity.hideDoneCapsule(false);
                break;
            }
            // Every mode other than 0 runs this branch.
            default: {
                int baseValue = SmsImportActivity.BASE_VALUE;
                Checks.parameterNotNull("this$0", smsImportActivity);
                SmsImportBinding binding = smsImportActivity.binding;
                // binding is read again before each view change and must already be set. A null
                // binding throws at that point, and any changes made before it stay in place.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Besides hiding it, alpha and vertical offset go back to 1 and
                // 0, so the capsule does not start faded or shifted when shown again.
                binding.doneCapsule.setVisibility(View.GONE);
                SmsImportBinding binding2 = smsImportActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.doneCapsule.setAlpha(1.0f);
                SmsImportBinding binding3 = smsImportActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.doneCapsule.setTranslationY(0.0f);
                break;
            }
        }
    }
}
