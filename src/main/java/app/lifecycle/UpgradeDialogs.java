package app.lifecycle;

import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.billing.BillingManager;
import app.paywall.PaywallSource;
import app.sms.BillingDismissListener;
import app.sms.VipPurchaseListener;
import app.tasks.DialogActionClickListener;
import app.ui.DialogClickListener;
import com.galnobex.SmsImportActivity;
import kotlin.jvm.functions.Function0;
import views.DialogVipBinding;

/**
 * The VIP purchase dialog (ActivityScopeHelper.showUpgrade of the notes; here apart because
 * ActivityScopeHelper is already in the build and this needs the import screen's classes).
 */
public final class UpgradeDialogs {
    private UpgradeDialogs() {
    }

    /**
     * Shows the dialog: close detaches the purchase listener, buy starts the purchase flow; while it
     * is open a verified purchase closes it and runs onSuccess.
     */
    public static void showUpgrade(SmsImportActivity activity, BillingManager billingManager, PaywallSource source,
            Function0 onSuccess) {
        DialogVipBinding binding = DialogVipBinding.inflate(activity.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.root).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        VipPurchaseListener listener = new VipPurchaseListener(activity, billingManager, dialog, onSuccess, binding);
        billingManager.listeners.add(listener);
        dialog.setOnDismissListener(new BillingDismissListener(billingManager, listener));
        binding.closeButton.setOnClickListener(new DialogClickListener(billingManager, listener, dialog, 4));
        binding.purchaseButton.setOnClickListener(new DialogActionClickListener(activity, dialog, binding, billingManager));
        ActivityScopeHelper.bind(billingManager, activity, binding);
        dialog.show();
        if (!billingManager.hasOneTimeOffer()) {
            billingManager.queryProductDetails(null);
        }
    }
}
