package app.util2;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The decompiled code's app.util2.AppUtils: library calls under one invented name, each handing
 * on to the library.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
