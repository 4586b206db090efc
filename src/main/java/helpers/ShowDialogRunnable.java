package helpers;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.galnobex.R;

import app.billing.BillingManager;
import app.lifecycle.UpgradeDialogs;
import views.DialogVipBinding;

/**
 * VIP dialog steps run on the UI thread, by kind: 3 a billing error (toast with the message, or the
 * generic one, then the dialog shows the state again); 2 a while after the purchase flow started,
 * the still-open dialog shows the state again (buy enabled unless owned).
 */
public final class ShowDialogRunnable implements Runnable {
    public final int kind;
    public final Activity activity;
    public final AlertDialog dialog;
    public final DialogVipBinding binding;
    public final BillingManager billingManager;
    public final String message;

    public ShowDialogRunnable(DialogVipBinding binding, BillingManager billingManager, Activity activity, String message, int kind) {
        this(activity, null, binding, billingManager, message, kind);
    }

    public ShowDialogRunnable(Activity activity, AlertDialog dialog, DialogVipBinding binding, BillingManager billingManager, int kind) {
        this(activity, dialog, binding, billingManager, null, kind);
    }

    private ShowDialogRunnable(Activity activity, AlertDialog dialog, DialogVipBinding binding, BillingManager billingManager,
            String message, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.binding = binding;
        this.billingManager = billingManager;
        this.message = message;
    }

    @Override
    public void run() {
        if (kind == 3) {
            Toast.makeText(activity, message != null ? message : activity.getString(R.string.sms_vip_billing_error),
                    Toast.LENGTH_LONG).show();
        } else if (!dialog.isShowing()) {
            return;
        }
        UpgradeDialogs.bindStatus(billingManager, activity, binding);
    }
}
