package rest;

/** Retrofit's CompletableFutureCallAdapterFactory. */
public final class FutureCallAdapterFactory extends CallAdapterFactory {
    public static final FutureCallAdapterFactory INSTANCE = new FutureCallAdapterFactory();
}
