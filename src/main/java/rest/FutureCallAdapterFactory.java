package rest;

/** The call adapter entry for CompletableFuture results, listed where Java 8 types are there. */
public final class FutureCallAdapterFactory extends CallAdapterFactory {
    public static final FutureCallAdapterFactory INSTANCE = new FutureCallAdapterFactory();
}
