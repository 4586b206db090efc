package handlers;

/**
 * Tink's key manager as the config copy registers it (kind 9: AesSivKeyManager).
 */
public final class KeyManagerHolder {
    public final int kind;

    public KeyManagerHolder(int kind) {
        this.kind = kind;
    }
}
