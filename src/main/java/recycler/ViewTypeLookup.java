package recycler;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** RecyclerView ViewTypeStorage.ViewTypeLookup: local and global view types of one adapter. */
public interface ViewTypeLookup {
    int toLocalTypeId(int globalTypeId);

    int getOrAssignId(int localTypeId);
}
