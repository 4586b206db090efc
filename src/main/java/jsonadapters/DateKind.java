package jsonadapters;

/** Gson's DefaultDateTypeAdapter.DateType: which date class an adapter serves. */
public class DateKind {
    public static final DefaultDateKind DEFAULT = new DefaultDateKind();

    public final Class<?> dateClass;

    public DateKind(Class<?> dateClass) {
        this.dateClass = dateClass;
    }
}
