package cardbase;

/** The values of androidx CardView's RoundRectDrawable (package-private there): shadow padding and radius. */
public final class RoundedBackground {
    public float padding;
    public float radius;

    public RoundedBackground(float padding, float radius) {
        this.padding = padding;
        this.radius = radius;
    }
}
