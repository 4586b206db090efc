/*
 * Holds four corner sizes for a shape, plus a shared zero-size corner constant.
 */
package button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class ShapeCornerSet {

    public static final AbsoluteCornerSize ZERO_CORNER = new AbsoluteCornerSize(0.0f);
    public final CornerSize bottomLeft;
    public final CornerSize bottomRight;
    public final CornerSize topLeft;
    public final CornerSize topRight;

    /**
     * The parameter order is top-left, bottom-right, top-right, bottom-left, unlike the field
     * order, so callers must follow it.
     */
    public ShapeCornerSet(CornerSize topLeft, CornerSize bottomRight, CornerSize topRight, CornerSize bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
