/*
 * Holds the paints, path and color state used to draw a soft shadow. applyBaseColor derives three
 * tints of one color at falling alpha values (68, 20 and 0 out of 255) and gives the edge paint
 * the strongest tint. The constructor starts from opaque black, makes the clear paint fully
 * transparent, and creates corner and umbra paints that fill with dithering.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    /**
     * Sized to match their stop arrays: three ambient entries and four spot entries. The colors
     * stay zero until something fills them.
     */
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientStops = {0.0f, 0.5f, 1.0f};
    public final Paint clearPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint = new Paint();
    public int endAlpha;
    public int midAlpha;
    public final Path shadowPath = new Path();
    public int startAlpha;
    public final Paint umbraPaint;
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = {0.0f, 0.0f, 0.5f, 1.0f};

    public final void applyBaseColor(int itemColor) {
        // setAlphaComponent keeps the RGB and replaces only the alpha. For black this gives
        // 0x44000000, 0x14000000 and 0x00000000.
        this.startAlpha = ColorUtils.setAlphaComponent(itemColor, 68);
        this.midAlpha = ColorUtils.setAlphaComponent(itemColor, 20);
        this.endAlpha = ColorUtils.setAlphaComponent(itemColor, 0);
        this.edgePaint.setColor(this.startAlpha);
    }

    public ShadowPainter() {
        // -16777216 is 0xFF000000, opaque black. Its alpha is replaced anyway, so only the black
        // RGB carries through.
        applyBaseColor(-16777216);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG, which smooths banding in gradient fills.
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // The copy constructor gives umbraPaint the dither flag and fill style of cornerPaint.
        // After that the two paints are independent, so later changes to one do not affect the
        // other.
        this.umbraPaint = new Paint(this.cornerPaint);
    }
}
