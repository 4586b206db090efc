package inject;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** javax.inject.Provider as datatransport uses it. */
public interface Provider {
    Object get();
}
