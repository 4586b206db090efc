package app.lifecycle;

import android.app.Activity;
import android.os.CancellationSignal;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.billing.BillingManager;
import parsing.SmsUtils;
import com.galnobex.R;
import views.DialogVipBinding;

import kotlin.coroutines.Continuation;

/**
 * Merged statics (also imported as workdb/scope/ui/app.scope/app.support.ActivityScopeHelper).
 * Room part: androidx.room.CoroutinesRoom.execute for the decompiled DAO's suspend reads and
 * writes. App part: the VIP dialog's state (bind).
 */
public final class ActivityScopeHelper {

    private ActivityScopeHelper() {
    }

    public static Object executeQuery(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    public static Object executeWrite(RoomDatabase db, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    /** The VIP dialog shows the purchase state: owned (buy off), offer not loaded yet, or on offer. */
    public static void bind(BillingManager billingManager, Activity activity, DialogVipBinding binding) {
        boolean owned = billingManager.verified || SmsUtils.hasVipAccess(activity);
        int status = owned ? R.string.sms_vip_owned_status
                : billingManager.hasOneTimeOffer() ? R.string.sms_vip_offer : R.string.sms_vip_billing_connecting;
        binding.statusText.setText(status);
        binding.purchaseButton.setEnabled(!owned);
    }

    /** The owner's lifecycleScope. */
    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
