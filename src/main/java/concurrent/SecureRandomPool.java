package concurrent;

import java.security.SecureRandom;

/** One SecureRandom per thread, as Tink's subtle.Random keeps it. */
public final class SecureRandomPool extends ThreadLocal<SecureRandom> {

    /** @param id R8's class-merge id; one kind only. */
    public SecureRandomPool(int id) {
    }

    @Override
    protected SecureRandom initialValue() {
        SecureRandom random = new SecureRandom();
        random.nextLong();
        return random;
    }
}
