package features;

import com.google.android.gms.common.Feature;

/** A Play services {@link Feature} at version 1. */
public final class TelemetryFeature extends Feature {
    public TelemetryFeature(String name) {
        super(name, 1L);
    }
}
