package handlers;

/**
 * Names Tink's AES-SIV key manager for {@link keyset.Registry#registerKeyManager}, which registers
 * Tink's own AesSivKeyManager (that class has no public constructor).
 */
public final class KeyManagerHolder {
    public final int kind;

    public KeyManagerHolder(int kind) {
        this.kind = kind;
    }
}
