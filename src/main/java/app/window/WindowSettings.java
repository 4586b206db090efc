package app.window;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class WindowSettings {
    private WindowSettings() {
    }

    public static void setDecorFits(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
