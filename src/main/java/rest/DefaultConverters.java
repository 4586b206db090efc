package rest;

/**
 * The converter entry Retrofit puts first, its built-in converters (Retrofit's package-private
 * BuiltInConverters); kotlinUnitCheck is set where Kotlin's Unit is there.
 */
public final class DefaultConverters {
    public boolean kotlinUnitCheck;
}
