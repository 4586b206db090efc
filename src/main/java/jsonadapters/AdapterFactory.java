package jsonadapters;

/** Gson's TypeAdapterFactory for one date class. */
public final class AdapterFactory {
    public final Class<?> type;
    public final DateAdapter adapter;

    AdapterFactory(Class<?> type, DateAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }
}
