package keys;

/** Play services' Api.ClientKey (the int is R8's merged-class id) under the invented name the telemetry copy uses. */
public final class ClientKey {
    public final int kind;

    public ClientKey(int kind) {
        this.kind = kind;
    }
}
