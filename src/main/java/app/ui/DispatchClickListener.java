/*
 * Serves as the single click handler for eight unrelated views. Mode chooses the branch, and
 * target and payload carry the two values that branch captured. Each branch casts them to its own
 * types, so the constructor arguments must match the mode. Branches either update activity state
 * and refresh its views, forward the payload to an adapter callback, or re-query purchases and
 * then run a delayed action on the activity. In mode 2 the roles are reversed: target is the
 * dialog and payload is the activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;

import app.avatar.Avatar;
import app.bank.BankBillInfo;
import app.billing.BillingManager;
import app.bills.ui.AvatarPickerAdapter;
import app.bills.ui.ImportListAdapter;
import app.bills.ui.TaskAdapter;
import app.compat.DelayedAction;
import androidx.appcompat.app.AlertDialog;
import app.finance.BackupFileStore;
import app.finance.BankNameLocalizer;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import com.galnobex.databinding.ActivityCreditCardBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.galnobex.AddTaskActivity;
import com.galnobex.AutoImportActivity;
import com.galnobex.BackupActivity;
import com.galnobex.CreditCardActivity;
import com.galnobex.R;
import com.galnobex.model.BankInfo;
import com.galnobex.model.Task;

import java.io.File;

/**
 * 把若干点击视图的单方法监听器统一收纳, 通过 mode 区分原始行为:
 *  - 0: AddTaskActivity 标签 chip: 选中标签
 *  - 1: AutoImportActivity 国家/地区 chip: 切换地区并刷新银行列表
 *  - 2: BackupActivity 删除备份对话框
 *  - 3: CreditCardActivity 按所选银行填入银行名、账单日和还款日
 *  - 4: AvatarPickerAdapter 点击头像切换选中
 *  - 5: ImportListAdapter 点击账单条目
 *  - 6: TaskAdapter 点击任务条目
 *  - 其余: BillingManager 重新查询购买记录, 1.2 秒后在 activity 上执行 DelayedAction
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * First captured value: an activity, adapter, dialog or BillingManager, depending on mode.
     */
    public final Object target;
    /**
     * Second captured value: a tag, country code, activity, bank info, avatar, bill or task,
     * depending on mode.
     */
    public final Object payload;

    public DispatchClickListener(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: { // AddTaskActivity tag chip
                AddTaskActivity activity = (AddTaskActivity) target;
                String tag = (String) payload;
                Checks.parameterNotNull("this$0", activity);
                Checks.parameterNotNull("$tag", tag);
                v.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                activity.selectedTag = tag;
                activity.selectTag(tag);
                break;
            }
            case 1: { // AutoImportActivity country chip
                AutoImportActivity activity = (AutoImportActivity) target;
                String code = (String) payload;
                Checks.parameterNotNull("this$0", activity);
                Checks.parameterNotNull("$code", code);
                v.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                // Country chips act only while the region filter is "intl". In any other region
                // the tap gives haptic feedback and changes nothing.
                if (Intrinsics.areEqual(activity.regionFilter, "intl")) {
                    activity.countryFilter = code;
                    // The chosen code is saved under intl_country_filter in the
                    // auto_import_bank_list preferences, so it outlives this screen. apply writes
                    // it asynchronously.
                    activity.getApplicationContext()
                            .getSharedPreferences("auto_import_bank_list", Context.MODE_PRIVATE)
                            .edit().putString("intl_country_filter", code).apply();
                    // The chips are updated first, then the bank list is shown again from the
                    // activity's banks list.
                    activity.updateCountryChips();
                    activity.showBanks(activity.banks);
                }
                break;
            }
            case 2: { // BackupActivity delete dialog
                AlertDialog dialog = (AlertDialog) target;
                BackupActivity activity = (BackupActivity) payload;
                Checks.parameterNotNull("$dialog", dialog);
                Checks.parameterNotNull("this$0", activity);
                // The dialog is dismissed before the file work, so it closes even when deletion
                // fails.
                dialog.dismiss();
                File backupFile = BackupFileStore.backupFile(activity);
                // A missing file counts as success: delete is not attempted and the deleted toast
                // still shows. Only a failed delete of an existing file shows backup_none and
                // skips the refresh.
                if (!backupFile.exists() || backupFile.delete()) {
                    android.widget.Toast.makeText(activity, R.string.backup_deleted,
                            android.widget.Toast.LENGTH_SHORT).show();
                    activity.refreshBackupInfo();
                } else {
                    android.widget.Toast.makeText(activity, R.string.backup_none,
                            android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: { // CreditCardActivity bank pick
                CreditCardActivity activity = (CreditCardActivity) target;
                BankInfo.BankCreditCardInfo bankInfo = (BankInfo.BankCreditCardInfo) payload;
                Checks.parameterNotNull("this$0", activity);
                Checks.parameterNotNull("$bankInfo", bankInfo);
                // The bank name is localised before display, while the two days are written as
                // plain numbers. For example, a default billing day of 5 sets the field text to
                // "5".
                ActivityCreditCardBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AutoCompleteTextView) binding.actvBankName).setText(
                        BankNameLocalizer.localizeBankName(activity, bankInfo.getBankName()));
                ActivityCreditCardBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) binding2.etBillingDay)
                        .setText(String.valueOf(bankInfo.getDefaultBillingDay()));
                ActivityCreditCardBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) binding3.etDueDay)
                        .setText(String.valueOf(bankInfo.getDefaultDueDay()));
                break;
            }
            case 4: { // AvatarPickerAdapter item click
                AvatarPickerAdapter adapter = (AvatarPickerAdapter) target;
                Avatar option = (Avatar) payload;
                Checks.parameterNotNull("this$0", adapter);
                Checks.parameterNotNull("$option", option);
                // Tapping the avatar that is already selected does nothing. Otherwise the
                // adapter's selection is updated first, and then the onAvatarSelected callback
                // runs with the new id.
                if (adapter.selectedAvatarId != option.id) {
                    adapter.setSelectedAvatar(option.id);
                    Integer avatarId = option.id;
                    adapter.onAvatarSelected.invoke(avatarId);
                }
                break;
            }
            case 5: { // ImportListAdapter item click
                ImportListAdapter adapter = (ImportListAdapter) target;
                BankBillInfo bill = (BankBillInfo) payload;
                Checks.parameterNotNull("this$0", adapter);
                Checks.parameterNotNull("$bill", bill);
                // The adapter only forwards the tapped bill. Any further action belongs to its
                // listener, as in mode 6 for tasks.
                adapter.listener.invoke(bill);
                break;
            }
            case 6: { // TaskAdapter item click
                TaskAdapter adapter = (TaskAdapter) target;
                Task task = (Task) payload;
                Checks.parameterNotNull("this$0", adapter);
                Checks.parameterNotNull("$task", task);
                adapter.listener.invoke(task);
                break;
            }
            default: { // BillingManager purchase re-query
                BillingManager billingManager = (BillingManager) target;
                Activity activity = (Activity) payload;
                Checks.parameterNotNull("$billingManager", billingManager);
                Checks.parameterNotNull("$activity", activity);
                // Purchases are re-queried at once, and DelayedAction mode 1 is posted to run 1200
                // ms later on the decor view. Without a window or decor view the re-query still
                // happens, but the delayed action is skipped.
                billingManager.queryPurchases();
                Window window = activity.getWindow();
                if (window != null) {
                    View decor = window.getDecorView();
                    if (decor != null) {
                        decor.postDelayed(new DelayedAction(activity, 1), 1200L);
                    }
                }
                break;
            }
        }
    }
}
