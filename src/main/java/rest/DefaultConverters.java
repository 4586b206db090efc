package rest;

/** Retrofit's BuiltInConverters. */
public final class DefaultConverters {
    public boolean kotlinUnitCheck;
}
