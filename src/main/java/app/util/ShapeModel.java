package app.util;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import builder.ShapeModelBuilder;
import corner.CornerStyle;

/** Material's {@link ShapeAppearanceModel} with its corners as the card helper copy reads them. */
public final class ShapeModel {
    public final ShapeAppearanceModel model;
    public final CornerStyle topLeft;
    public final CornerStyle topRight;
    public final CornerStyle bottomRight;
    public final CornerStyle bottomLeft;
    public final Size topLeftSize;
    public final Size topRightSize;
    public final Size bottomRightSize;
    public final Size bottomLeftSize;

    public ShapeModel(ShapeAppearanceModel model) {
        this.model = model;
        topLeft = CornerStyle.of(model.getTopLeftCorner());
        topRight = CornerStyle.of(model.getTopRightCorner());
        bottomRight = CornerStyle.of(model.getBottomRightCorner());
        bottomLeft = CornerStyle.of(model.getBottomLeftCorner());
        topLeftSize = new Size(model.getTopLeftCornerSize());
        topRightSize = new Size(model.getTopRightCornerSize());
        bottomRightSize = new Size(model.getBottomRightCornerSize());
        bottomLeftSize = new Size(model.getBottomLeftCornerSize());
    }

    public ShapeModelBuilder toBuilder() {
        return new ShapeModelBuilder(model);
    }

    /** A corner's {@link CornerSize}, resolved against a shape's bounds. */
    public static final class Size {
        public final CornerSize size;

        public Size(CornerSize size) {
            this.size = size;
        }

        public float resolve(RectF bounds) {
            return size.getCornerSize(bounds);
        }
    }
}
