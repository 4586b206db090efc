package app.util;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;

import com.google.android.material.motion.MotionUtils;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;

/**
 * One class for the merged static helpers read under the *.Checks names. The library-copy part:
 * Material's motion and typeface helpers; as a type it is Material's text-appearance font
 * callback, which the textappearance copies extend.
 */
public abstract class Checks extends TextAppearanceFontCallback {

    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator fallback) {
        return MotionUtils.resolveThemeInterpolator(context, attr, fallback);
    }

    public static int resolveDuration(Context context, int attr, int fallback) {
        return MotionUtils.resolveThemeDuration(context, attr, fallback);
    }

    public static Typeface adjustTypeface(Configuration configuration, Typeface typeface) {
        return TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, typeface);
    }
}
