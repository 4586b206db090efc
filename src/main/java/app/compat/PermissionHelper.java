package app.compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** The decompiled code's app.compat.PermissionHelper: androidx's {@link ActivityCompat#requestPermissions}. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
