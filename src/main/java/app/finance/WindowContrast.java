/*
 * Turns off the system-enforced contrast scrim behind the status and navigation bars of a given
 * window.
 */
package app.finance;

import android.view.Window;

public abstract class WindowContrast {
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
