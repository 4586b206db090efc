package json;

/** Gson's FieldNamingStrategy, as ApiFactory's inlined GsonBuilder passes it on. */
public interface NamingStrategy {
}
