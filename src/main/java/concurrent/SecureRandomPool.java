package concurrent;

import java.security.SecureRandom;

/** One SecureRandom per thread, as Tink's subtle.Random keeps it. */
public final class SecureRandomPool extends ThreadLocal<SecureRandom> {

    /** @param id not used: there is one kind of pool. */
    public SecureRandomPool(int id) {
    }

    @Override
    protected SecureRandom initialValue() {
        SecureRandom random = new SecureRandom();
        random.nextLong();
        return random;
    }
}
