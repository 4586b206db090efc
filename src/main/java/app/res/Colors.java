package app.res;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class Colors {
    private Colors() {
    }

    public static int get(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
