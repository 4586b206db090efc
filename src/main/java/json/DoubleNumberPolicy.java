package json;

/** Gson's ToNumberPolicy.DOUBLE. */
public final class DoubleNumberPolicy extends NumberPolicy {
}
