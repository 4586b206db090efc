package prf;

import java.security.GeneralSecurityException;

/** Tink's {@link com.google.crypto.tink.prf.Prf}, also called with the output length first as the MAC copy does. */
public interface Prf extends com.google.crypto.tink.prf.Prf {
    default byte[] compute(int outputLength, byte[] input) throws GeneralSecurityException {
        return compute(input, outputLength);
    }
}
