package app.importer;

/**
 * Merged statics (also imported as bills./views./importer.BillImporter). checkArgument is
 * androidx.core.util.Preconditions.checkArgument.
 */
public final class BillImporter {

    private BillImporter() {
    }

    public static void checkArgument(String message, boolean expression) {
        androidx.core.util.Preconditions.checkArgument(expression, message);
    }
}
