/*
 * Provides authenticated encryption as encrypt-then-MAC. A stream cipher encrypts under a fresh
 * random IV, and a MAC tag is appended. The output layout is the IV, then the encrypted bytes,
 * then the tag. Decryption checks the tag before decrypting anything. Both directions treat null
 * associated data as empty.
 */
package crypto.aead;


import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Mac;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class AesCtrHmacAead implements Aead {
    public final Mac macFunction;
    public final StreamCipher ctrCipher;
    public final int tagSize;

    public AesCtrHmacAead(StreamCipher streamCipher, Mac mac, int tagSize) {
        this.ctrCipher = streamCipher;
        this.macFunction = mac;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] encrypt(final byte[] plaintext, final byte[] aad) throws GeneralSecurityException {
        // The stored cipher must be a CtrCipher; any other StreamCipher fails here with
        // ClassCastException.
        CtrCipher cipher = (CtrCipher) ctrCipher;
        int ivSize = cipher.ivSize;
        // Caps the plaintext so that plaintext.length + ivSize cannot overflow int. For example, a
        // 16-byte IV gives a limit of Integer.MAX_VALUE - 16.
        int maxLength = Integer.MAX_VALUE - ivSize;
        if (plaintext.length > maxLength) {
            throw new GeneralSecurityException("plaintext length can not exceed " + maxLength);
        }
        // The random IV is written in front of the encrypted data.
        byte[] ciphertext = new byte[plaintext.length + ivSize];
        byte[] iv = RandomBytes.randomBytes(ivSize);
        System.arraycopy(iv, 0, ciphertext, 0, ivSize);
        // Encrypted bytes are written at offset ivSize, just after the IV. The final true selects
        // encryption; decrypt passes false.
        cipher.process(plaintext, 0, plaintext.length, ciphertext, cipher.ivSize, iv, true);
        byte[] associatedData = aad;
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        // The MAC covers the associated data, the ciphertext and the associated data's length in bits.
        byte[] aadBlock = ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array();
        byte[] macInput =
                Bytes.concat(associatedData, ciphertext, Arrays.copyOf(aadBlock, 8));
        byte[] tag = macFunction.computeMac(macInput);
        byte[] result = Bytes.concat(ciphertext, tag);
        return result;
    }

    @Override
    public final byte[] decrypt(final byte[] ciphertext, final byte[] aad) throws GeneralSecurityException {
        // Only room for the tag is checked here. The IV length is checked after the MAC is
        // verified.
        if (ciphertext.length < tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] ctrCiphertext = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - tagSize);
        byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - tagSize, ciphertext.length);

        byte[] associatedData = aad;
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        byte[] aadBlock = ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array();
        byte[] macInput =
                Bytes.concat(associatedData, ctrCiphertext, Arrays.copyOf(aadBlock, 8));
        // verifyMac throws on a mismatch, so nothing is decrypted when the tag is wrong.
        macFunction.verifyMac(tag, macInput);
        CtrCipher cipher = (CtrCipher) ctrCipher;
        int ivSize = cipher.ivSize;
        // An empty plaintext still encrypts to the IV plus the tag, so a shorter body cannot have
        // come from encrypt.
        if (ctrCiphertext.length < ivSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] iv = new byte[ivSize];
        System.arraycopy(ctrCiphertext, 0, iv, 0, ivSize);
        int offset = cipher.ivSize;
        byte[] plaintext = new byte[ctrCiphertext.length - offset];
        cipher.process(ctrCiphertext, offset, ctrCiphertext.length - offset, plaintext, 0, iv, false);
        return plaintext;
    }
}
