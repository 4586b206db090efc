package anim;

import android.animation.TimeInterpolator;

import com.google.android.material.animation.AnimationUtils;

/** Motion curves of the Material library, under the name the card helper copy reads. */
public final class Interpolators {
    public static final TimeInterpolator linear = AnimationUtils.LINEAR_INTERPOLATOR;

    private Interpolators() {
    }
}
