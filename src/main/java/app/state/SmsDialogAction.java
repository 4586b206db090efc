package app.state;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ads.BannerAdHost;
import app.ads.BannerRunnable;
import android.widget.Toast;

import app.billing.BillingManager;
import app.sms.bill.ParsedBill;
import app.ui.SmsImportOneContinuationKt;
import com.galnobex.R;
import com.galnobex.SmsImportActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred actions, by kind. 2: import one bill (the label dialog's) as a task. 3: remove the
 * selected bills from the import list and leave selection mode. 4: build and load the banner in the container (the ads SDK is
 * ready). 5: start the VIP purchase flow once the product details are known.
 */
public final class SmsDialogAction implements Function0<Unit> {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public SmsDialogAction(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 2: {
                SmsImportActivity activity = (SmsImportActivity) this.owner;
                ParsedBill bill = (ParsedBill) this.arg;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, cont) -> SmsImportOneContinuationKt.importOneSms(activity, bill, cont));
                Toast.makeText(activity, R.string.sms_import_one_done, Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                List selected = (List) this.owner;
                SmsImportActivity activity = (SmsImportActivity) this.arg;
                activity.matchedItems.removeAll(selected);
                activity.collapseSelection();
                activity.refreshAdapters();
                SmsImportActivity.syncEmptyState(activity);
                Toast.makeText(activity, R.string.sms_removed, Toast.LENGTH_SHORT).show();
                break;
            }
            case 4:
                FrameLayout layout = (FrameLayout) this.arg;
                layout.post(new BannerRunnable((BannerAdHost) this.owner, layout, 3));
                break;
            case 5:
                ((BillingManager) this.owner).launchPurchaseFlow((Activity) this.arg);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
