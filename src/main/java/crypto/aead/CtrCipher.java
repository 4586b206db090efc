package crypto.aead;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in counter mode, as Tink's AesCtrJceCipher does it (its ivSize and doCtr are private there):
 * the IV fills the start of the 16-byte initial counter block, the rest is zero.
 */
public final class CtrCipher implements StreamCipher {
    public final int ivSize;
    private final SecretKeySpec keySpec;

    public CtrCipher(byte[] key, int ivSize) throws GeneralSecurityException {
        if (ivSize < 12 || ivSize > 16) {
            throw new GeneralSecurityException("invalid IV size");
        }
        this.ivSize = ivSize;
        this.keySpec = new SecretKeySpec(key, "AES");
    }

    @Override
    public void process(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, byte[] iv, boolean encrypt)
            throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        byte[] counter = new byte[16];
        System.arraycopy(iv, 0, counter, 0, ivSize);
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(counter));
        if (cipher.doFinal(input, inputOffset, inputLength, output, outputOffset) != inputLength) {
            throw new GeneralSecurityException("stored output's length does not match input's length");
        }
    }
}
