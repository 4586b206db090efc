package rest;

/** The converter entry for Optional results, listed last where Java 8 types are there. */
public final class OptionalConverters {
    public static final OptionalConverters INSTANCE = new OptionalConverters();
}
