package app.util;

import com.google.android.material.shape.CornerTreatment;

import corner.CornerStyle;

/** A round corner: Material's RoundedCornerTreatment. */
public final class RoundCorner extends CornerStyle {
    public RoundCorner(CornerTreatment treatment) {
        super(treatment);
    }
}
