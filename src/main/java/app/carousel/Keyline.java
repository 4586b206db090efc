package app.carousel;

/** A keyline of Material's carousel (KeylineState.Keyline, package-private in the library). */
public final class Keyline {
}
