/*
 * Opens one of three import screens from the import choice page. Mode 0 starts SMS import, 1
 * starts automatic import and every other value starts manual import. Each screen is started with
 * a plain explicit Intent that carries no extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import checks.Checks;

import com.galnobex.AutoImportActivity;
import com.galnobex.ImportBillActivity;
import com.galnobex.ManualImportActivity;
import com.galnobex.SmsImportActivity;

/**
 * 导入账单页选择卡片的点击动作.
 * mode: 0=短信导入 1=自动导入 其余=手动导入.
 */
public final class ImportChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final ImportBillActivity activity;

    public ImportChoiceClickListener(ImportBillActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // No result is expected back, and this activity is not finished, so it stays beneath the
        // screen that opens.
        switch (mode) {
            case 0:
                Checks.parameterNotNull("this$0", activity);
                activity.startActivity(new Intent(activity, SmsImportActivity.class));
                break;
            case 1:
                Checks.parameterNotNull("this$0", activity);
                activity.startActivity(new Intent(activity, AutoImportActivity.class));
                break;
            default:
                Checks.parameterNotNull("this$0", activity);
                activity.startActivity(new Intent(activity, ManualImportActivity.class));
                break;
        }
    }
}
