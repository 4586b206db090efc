package common;

import com.google.android.gms.common.internal.Preconditions;

/** Argument checks of the Play services copies: Play services' {@link Preconditions}. */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
