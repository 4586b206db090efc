package factory;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** Dagger Factory (datatransport): get() builds the value. */
public interface Factory {
    Object get();
}
