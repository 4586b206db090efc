package rest;

/**
 * An entry of the call adapter list ApiFactory makes as Retrofit.Builder.build() does. The list is not
 * handed on: the Retrofit that ApiFactory builds makes its own (Retrofit's default call adapter factories
 * are package-private).
 */
public abstract class CallAdapterFactory {
}
