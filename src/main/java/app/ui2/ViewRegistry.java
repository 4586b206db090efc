package app.ui2;

import java.util.WeakHashMap;

/**
 * Stands for ViewCompat's private view map; the code only reads it (a class-init leftover).
 */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewRegistry() {
    }
}
