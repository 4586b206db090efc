/*
 * Fills a new array of the requested size with bytes from a SecureRandom taken from a shared,
 * static pool.
 */
package crypto.aead;

import concurrent.SecureRandomPool;

import java.security.SecureRandom;

public abstract class RandomBytes {
    public static final SecureRandomPool randomPool = new SecureRandomPool(15);

    public static byte[] randomBytes(int size) {
        byte[] output = new byte[size];
        SecureRandom secureRandom = randomPool.get();
        secureRandom.nextBytes(output);
        return output;
    }
}
