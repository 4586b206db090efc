package rest;

/** Retrofit's OptionalConverterFactory. */
public final class OptionalConverters {
    public static final OptionalConverters INSTANCE = new OptionalConverters();
}
