/*
 * Overrides corner sizes of a starting ShapeAppearanceModel: the Material builder is taken from
 * that model, and build copies each non-null size field onto it before wrapping the result in a
 * ShapeModel.
 */
package builder;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.util.ShapeModel;

/**
 * Builder of a Material {@link ShapeAppearanceModel} from a starting model: a corner size left
 * null keeps the starting model's size.
 */
public final class ShapeModelBuilder {
    private final ShapeAppearanceModel.Builder builder;
    public CornerSize topLeftSize;
    public CornerSize topRightSize;
    public CornerSize bottomRightSize;
    public CornerSize bottomLeftSize;

    public ShapeModelBuilder(ShapeAppearanceModel model) {
        builder = model.toBuilder();
    }

    /**
     * Every call writes into the same Material builder, so a size applied once stays for later
     * builds even if its field is reset to null.
     */
    public ShapeModel build() {
        if (topLeftSize != null) {
            builder.setTopLeftCornerSize(topLeftSize);
        }
        if (topRightSize != null) {
            builder.setTopRightCornerSize(topRightSize);
        }
        if (bottomRightSize != null) {
            builder.setBottomRightCornerSize(bottomRightSize);
        }
        if (bottomLeftSize != null) {
            builder.setBottomLeftCornerSize(bottomLeftSize);
        }
        return new ShapeModel(builder.build());
    }
}
