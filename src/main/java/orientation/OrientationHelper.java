package orientation;

/**
 * Base of Material's carousel orientation helpers (package-private in the library): the
 * orientation it serves, 0 horizontal or 1 vertical.
 */
public abstract class OrientationHelper {
    public final int orientation;

    public OrientationHelper(int orientation) {
        this.orientation = orientation;
    }
}
