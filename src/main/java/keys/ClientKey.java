package keys;

/** Play services' Api.ClientKey (play-services-base, not in the build): the key of an Api's client. */
public final class ClientKey {
    public final int kind;

    public ClientKey(int kind) {
        this.kind = kind;
    }
}
