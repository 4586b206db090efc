/*
 * Reacts to billing events while the VIP dialog is open. A verification confirmed by the app-wide
 * billing manager or by hasVipAccess unregisters this listener, closes the dialog and runs
 * onSuccess. Errors and state changes are posted to the UI thread: errors go to
 * ShowDialogRunnable, state changes rebind the status view through BillingRunnable.
 */
package app.sms;

import android.app.Activity;
import android.widget.Toast;

import app.billing.BillingCallback;
import app.billing.BillingManager;

import com.galnobex.R;
import com.galnobex.GalnoBexApp;
import com.galnobex.SmsImportActivity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

import helpers.ShowDialogRunnable;

import checks.Checks;



import views.DialogVipBinding;

import parsing.SmsUtils;

public final class VipPurchaseListener implements BillingCallback {
    public final Activity activity;
    public final BillingManager billingManager;
    public final AlertDialog dialog;
    public final Function0 onSuccess;
    public final DialogVipBinding binding;

    public VipPurchaseListener(SmsImportActivity smsImportActivity, BillingManager billingManager, AlertDialog dialog, Function0 onSuccess, DialogVipBinding activityBinding) {
        this.activity = smsImportActivity;
        this.billingManager = billingManager;
        this.dialog = dialog;
        this.onSuccess = onSuccess;
        this.binding = activityBinding;
    }

    @Override
    public final void onVerificationChanged(boolean verified) {
        // A false value is ignored; a true one still needs the shared GalnoBexApp manager to be
        // verified or hasVipAccess to return true.
        if (verified) {
            Activity context = this.activity;
            Checks.parameterNotNull("context", context);
            BillingManager sharedBilling = GalnoBexApp.billingManager;
            if (GalnoBexApp.billingManager.verified || SmsUtils.hasVipAccess(context)) {
                // Unregistering here means later callbacks no longer reach this dismissed dialog.
                this.billingManager.removeListener(this);
                this.dialog.dismiss();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, R.string.sms_vip_unlocked_toast, 0).show();
                Function0 onSuccess = this.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke();
                }
            }
        }
    }

    @Override
    public final void onBillingError(String message) {
        // The error message and variant 3 are handed to ShowDialogRunnable, which runs on the UI
        // thread.
        this.activity.runOnUiThread(new ShowDialogRunnable(this.binding, this.billingManager, this.activity, message, 3));
    }

    @Override
    public final void onStateChanged() {
        // Variant 1 reaches BillingRunnable's default branch, which rebinds the status view.
        this.activity.runOnUiThread(new BillingRunnable(this.billingManager, this.activity, this.binding, 1));
    }
}
