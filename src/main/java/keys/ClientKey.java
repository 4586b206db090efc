package keys;

/** Play services' Api.ClientKey: the key of an Api's client, told apart by {@code kind}. */
public final class ClientKey {
    public final int kind;

    public ClientKey(int kind) {
        this.kind = kind;
    }
}
