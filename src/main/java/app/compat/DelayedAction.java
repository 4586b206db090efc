package app.compat;

import android.app.Activity;

import com.galnobex.ImportBillActivity;

/**
 * Runs on an activity some time after a purchase re-query. Kind 1 refreshes the screen's VIP state
 * (ImportBillActivity is the screen that shows it).
 */
public final class DelayedAction implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1 && activity instanceof ImportBillActivity && !activity.isFinishing()) {
            ((ImportBillActivity) activity).refreshVipState();
        }
    }
}
