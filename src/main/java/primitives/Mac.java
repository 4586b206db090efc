package primitives;

/** Tink's {@link com.google.crypto.tink.Mac} under the invented name the MAC copies use. */
public interface Mac extends com.google.crypto.tink.Mac {
}
