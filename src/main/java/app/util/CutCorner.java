package app.util;

import com.google.android.material.shape.CornerTreatment;

import corner.CornerStyle;

/** A cut corner: Material's CutCornerTreatment. */
public final class CutCorner extends CornerStyle {
    public CutCorner(CornerTreatment treatment) {
        super(treatment);
    }
}
