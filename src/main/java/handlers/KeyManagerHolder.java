package handlers;

/**
 * R8-merged Tink key manager holder (kind 9: AesSivKeyManager), as the config copy names it. Not
 * the app's SMS message model.
 */
public final class KeyManagerHolder {
    public final int kind;

    public KeyManagerHolder(int kind) {
        this.kind = kind;
    }
}
