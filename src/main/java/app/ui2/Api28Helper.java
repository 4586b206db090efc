package app.ui2;

import android.media.Ringtone;

/** API 28 members of the framework the decompiled code calls through an outlined helper. */
public final class Api28Helper {
    private Api28Helper() {
    }

    /** The alarm sound keeps playing until it is stopped. */
    public static void prepare(Ringtone ringtone) {
        ringtone.setLooping(true);
    }
}
