package jsonadapters;

/** Gson's TypeAdapters.newFactory(Class, TypeAdapter). */
public final class AdapterFactories {
    private AdapterFactories() {
    }

    public static AdapterFactory forType(Class<?> type, DateAdapter adapter) {
        return new AdapterFactory(type, adapter);
    }
}
