package corner;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import app.util.CutCorner;
import app.util.RoundCorner;

/** Material's {@link CornerTreatment} of a shape's corner, as the card helper copy reads it. */
public class CornerStyle {
    public final CornerTreatment treatment;

    public CornerStyle(CornerTreatment treatment) {
        this.treatment = treatment;
    }

    /** A round corner is a {@link RoundCorner}, a cut corner a {@link CutCorner}. */
    public static CornerStyle of(CornerTreatment treatment) {
        if (treatment instanceof RoundedCornerTreatment) {
            return new RoundCorner(treatment);
        } else if (treatment instanceof CutCornerTreatment) {
            return new CutCorner(treatment);
        }
        return new CornerStyle(treatment);
    }
}
