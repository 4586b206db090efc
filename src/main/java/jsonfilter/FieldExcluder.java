package jsonfilter;

/** Gson's Excluder: only the default one is used. */
public final class FieldExcluder {
    public static final FieldExcluder DEFAULT = new FieldExcluder();

    private FieldExcluder() {
    }
}
