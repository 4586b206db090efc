/*
 * Reads a Material shape model's four corner treatments and four corner sizes once, in the
 * constructor, into final fields that callers read directly, wrapping each size in Size so it can
 * be resolved against bounds. toBuilder starts a ShapeModelBuilder from the same model, and that
 * builder's build returns a new ShapeModel, so changed corners come back as a fresh instance and
 * this one is left as it was.
 */
package app.util;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import builder.ShapeModelBuilder;
import com.google.android.material.shape.CornerTreatment;

/** Material's {@link ShapeAppearanceModel} with its corner treatments and sizes as fields, as the card helper reads them. */
public final class ShapeModel {
    public final ShapeAppearanceModel model;
    public final CornerTreatment topLeft;
    public final CornerTreatment topRight;
    public final CornerTreatment bottomRight;
    public final CornerTreatment bottomLeft;
    public final Size topLeftSize;
    public final Size topRightSize;
    public final Size bottomRightSize;
    public final Size bottomLeftSize;

    public ShapeModel(ShapeAppearanceModel model) {
        this.model = model;
        topLeft = model.getTopLeftCorner();
        topRight = model.getTopRightCorner();
        bottomRight = model.getBottomRightCorner();
        bottomLeft = model.getBottomLeftCorner();
        topLeftSize = new Size(model.getTopLeftCornerSize());
        topRightSize = new Size(model.getTopRightCornerSize());
        bottomRightSize = new Size(model.getBottomRightCornerSize());
        bottomLeftSize = new Size(model.getBottomLeftCornerSize());
    }

    /**
     * The builder starts from this model's values, so only the corner sizes set on it change in
     * the result.
     */
    public ShapeModelBuilder toBuilder() {
        return new ShapeModelBuilder(model);
    }

    /** A corner's {@link CornerSize}, resolved against a shape's bounds. */
    public static final class Size {
        public final CornerSize size;

        public Size(CornerSize size) {
            this.size = size;
        }

        /**
         * Result comes from the wrapped CornerSize, so any size computed from bounds depends on
         * the rectangle passed.
         */
        public float resolve(RectF bounds) {
            return size.getCornerSize(bounds);
        }
    }
}
