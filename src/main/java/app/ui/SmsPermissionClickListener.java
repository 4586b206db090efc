/*
 * Requests both the READ_SMS and RECEIVE_SMS permissions when the dialog's button is tapped. The
 * grant result comes back to the activity with request code 10086.
 */
package app.ui;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import checks.Checks;

import com.galnobex.SmsImportActivity;

/**
 * 短信权限对话框确认按钮的监听器, 申请读取和接收短信权限.
 */
public final class SmsPermissionClickListener implements DialogInterface.OnClickListener {
    public final SmsImportActivity activity;

    public SmsPermissionClickListener(SmsImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Checks.parameterNotNull("this$0", activity);
        // Neither the dialog nor which is checked, so any button this listener is attached to
        // starts the request.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS},
                10086);
    }
}
