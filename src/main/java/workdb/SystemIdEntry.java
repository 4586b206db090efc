package workdb;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** WorkManager's SystemIdInfo row. */
public final class SystemIdEntry {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdEntry(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }
}
