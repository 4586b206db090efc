package time;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** datatransport's Clock. */
public interface Clock {
}
