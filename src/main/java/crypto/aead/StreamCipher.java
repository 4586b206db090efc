package crypto.aead;

import java.security.GeneralSecurityException;

/** A stream cipher that encrypts or decrypts a range of bytes under a given IV. */
public interface StreamCipher {
    void process(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, byte[] iv, boolean encrypt)
            throws GeneralSecurityException;
}
