package app.util2;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;

/**
 * The decompiled code's app.util2.AppUtils: merged static helpers under one invented name, each
 * handing on to the library.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Tink's {@link Bytes#concat}. */
    public static byte[] concatBytes(byte[]... chunks) throws GeneralSecurityException {
        return Bytes.concat(chunks);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
