package jsonadapters;

/** Gson's DefaultDateTypeAdapter: a date class and the pattern it is written in. */
public final class DateAdapter {
    public final DateKind kind;
    public final String pattern;
    public final int style;

    public DateAdapter(DateKind kind, String pattern, int style) {
        this.kind = kind;
        this.pattern = pattern;
        this.style = style;
    }
}
