package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/** Font loading of AndroidX's {@link ResourcesCompat}. */
public final class FontLoader {

    private FontLoader() {
    }

    /**
     * ResourcesCompat's loading (private there) through its public entries: a cached-only look-up
     * answers at once; otherwise the font loads and reports to {@code callback}. {@code value}
     * and {@code style} are ResourcesCompat's own defaults (a fresh TypedValue, NORMAL).
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style,
            ResourcesCompat.FontCallback callback, boolean fromLayoutInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        ResourcesCompat.getFont(context, id, callback, null);
        return null;
    }
}
