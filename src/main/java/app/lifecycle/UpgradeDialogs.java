package app.lifecycle;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.billing.BillingManager;
import app.paywall.PaywallSource;
import app.sms.BillingDismissListener;
import app.sms.VipPurchaseListener;
import app.tasks.DialogActionClickListener;
import app.ui.DialogClickListener;
import com.galnobex.R;
import com.galnobex.SmsImportActivity;
import kotlin.jvm.functions.Function0;
import parsing.SmsUtils;
import views.DialogVipBinding;

/**
 * The VIP purchase dialog: shown from the SMS import screen, with the purchase state it shows.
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
        bindStatus(billingManager, activity, binding);
        dialog.show();
        if (!billingManager.hasOneTimeOffer()) {
            billingManager.queryProductDetails(null);
        }
    }

    /** The VIP dialog shows the purchase state: owned (buy off), offer not loaded yet, or on offer. */
    public static void bindStatus(BillingManager billingManager, Activity activity, DialogVipBinding binding) {
        boolean owned = billingManager.verified || SmsUtils.hasVipAccess(activity);
        int status = owned ? R.string.sms_vip_owned_status
                : billingManager.hasOneTimeOffer() ? R.string.sms_vip_offer : R.string.sms_vip_billing_connecting;
        binding.statusText.setText(status);
        binding.purchaseButton.setEnabled(!owned);
    }
}
