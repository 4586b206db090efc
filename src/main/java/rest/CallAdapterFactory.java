package rest;

/** Retrofit's CallAdapter.Factory (the real Retrofit.Builder adds its own). */
public abstract class CallAdapterFactory {
}
