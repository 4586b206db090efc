package cardbase;

/**
 * androidx CardView's RoundRectDrawableWithShadow padding sums (package-private there): 1.5 times
 * the shadow vertically, once horizontally, plus 1 - cos 45° of the radius when corners are padded.
 */
public final class ShadowPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private ShadowPadding() {
    }

    public static float horizontal(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    public static float vertical(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners
                ? (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius)
                : maxShadowSize * 1.5f;
    }
}
