/*
 * Routes billing callbacks to one of three host activities, picked by mode. The host is stored as
 * AppCompatActivity and cast to the concrete type inside each branch, so pairing a mode with the
 * wrong activity fails with ClassCastException on the first callback. Verification changes refresh
 * VIP state, resume banner ads on two fragments, or show a toast and update status text. Billing
 * errors are shown only for the SMS import host, and plain state changes are ignored.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.widget.Toast;

import app.billing.BillingCallback;
import checks.Checks;

import com.galnobex.ImportBillActivity;
import com.galnobex.MainActivity;
import com.galnobex.R;
import com.galnobex.SmsImportActivity;

/**
 * 把若干 BillingCallback 实例合并. mode:
 *  - 0: ImportBillActivity 验证状态变化时刷新
 *  - 1: MainActivity 刷新任务页与个人页的广告条
 *  - 其余: SmsImportActivity 提示解锁并更新状态, 出错时提示错误
 */
public final class BillingResultListener implements BillingCallback {
    public final int mode;
    public final AppCompatActivity host;

    public BillingResultListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onVerificationChanged(boolean isVerified) {
        switch (mode) {
            case 0: {
                ImportBillActivity activity = (ImportBillActivity) host;
                activity.refreshVipState();
                break;
            }
            case 1: {
                // Either fragment may be absent, and so may its banner host. Each null is skipped,
                // so the other fragment is still refreshed.
                MainActivity activity = (MainActivity) host;
                app.tasks.TaskFragment taskFragment = activity.getTaskFragment();
                if (taskFragment != null) {
                    app.ads.BannerAdHost adLoader = taskFragment.adBannerHelper;
                    if (adLoader != null) adLoader.onResume();
                }
                app.tasks.ProfileFragment profileFragment = activity.getProfileFragment();
                if (profileFragment != null) {
                    app.ads.BannerAdHost adLoader = profileFragment.adBannerLoader;
                    if (adLoader != null) adLoader.onResume();
                }
                break;
            }
            default: {
                SmsImportActivity activity = (SmsImportActivity) host;
                // The unlock toast appears only when verification is true. The status text is
                // updated in both cases.
                if (isVerified) {
                    Toast.makeText(activity, R.string.sms_vip_unlocked_toast,
                            Toast.LENGTH_SHORT).show();
                }
                activity.updateStatusText();
                break;
            }
        }
    }

    /**
     * No mode needs to act on a plain state change.
     */
    @Override
    public final void onStateChanged() {}

    @Override
    public final void onBillingError(String message) {
        switch (mode) {
            // Modes 0 and 1 drop billing errors silently.
            case 0:
            case 1:
                break;
            default: {
                Context activity = (SmsImportActivity) host;
                // A null message falls back to the generic billing error string, shown in a long
                // toast.
                String msg = message != null ? message : activity.getString(R.string.sms_vip_billing_error);
                Checks.expressionNotNull("getString(...)", msg);
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }
}
