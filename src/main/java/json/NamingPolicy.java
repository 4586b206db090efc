package json;

/** Gson's FieldNamingPolicy: only IDENTITY (field names as written) is used. */
public final class NamingPolicy implements NamingStrategy {
    public static final NamingPolicy IDENTITY = new NamingPolicy();

    private NamingPolicy() {
    }
}
