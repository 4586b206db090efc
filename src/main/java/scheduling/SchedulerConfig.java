package scheduling;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** datatransport's SchedulerConfig. */
public class SchedulerConfig {
}
