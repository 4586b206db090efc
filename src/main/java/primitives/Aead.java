package primitives;

/** Tink's {@link com.google.crypto.tink.Aead} under the invented name the cipher copy uses. */
public interface Aead extends com.google.crypto.tink.Aead {
}
