package keyset;

/** Tink's {@link com.google.crypto.tink.Aead} under the invented name the keyset wrapper copy uses. */
public interface Aead extends com.google.crypto.tink.Aead {
}
