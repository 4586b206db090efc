package button;

public final class ShapeCornerSet {

    public static final x4.a_2 ZERO_CORNER = new x4.a_2(0.0f);
    public final x4.c_2 bottomLeft;
    public final x4.c_2 bottomRight;
    public final x4.c_2 topLeft;
    public final x4.c_2 topRight;

    /**
     * The argument order is topLeft, bottomRight, topRight, bottomLeft, not clockwise, so callers
     * must follow it.
     */
    public ShapeCornerSet(x4.c_2 topLeft, x4.c_2 bottomRight, x4.c_2 topRight, x4.c_2 bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
