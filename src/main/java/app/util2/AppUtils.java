package app.util2;

import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;

/** Merged static helpers read under the AppUtils name. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Tink's {@link Bytes#concat}. */
    public static byte[] concatBytes(byte[]... chunks) throws GeneralSecurityException {
        return Bytes.concat(chunks);
    }
}
