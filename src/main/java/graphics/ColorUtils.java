package graphics;

/** Colour helpers of the copies: {@link androidx.core.graphics.ColorUtils}. */
public final class ColorUtils {
    /** Scratch array cache of the library class; the copies read it only for its class init. */
    public static final ThreadLocal<double[]> threadCache = new ThreadLocal<>();

    private ColorUtils() {
    }

    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
