package app.ui2;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsRequester {
    private InsetsRequester() {
    }

    public static void request(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
