package json;

/** Gson's ToNumberPolicy.LAZILY_PARSED_NUMBER. */
public final class LazyNumberPolicy extends NumberPolicy {
}
