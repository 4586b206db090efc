package json;

/** Gson's ToNumberPolicy: DOUBLE and LAZILY_PARSED_NUMBER, Gson's defaults. */
public abstract class NumberPolicy {
    public static final DoubleNumberPolicy DOUBLE = new DoubleNumberPolicy();
    public static final LazyNumberPolicy LAZILY_PARSED_NUMBER = new LazyNumberPolicy();
}
