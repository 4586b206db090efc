package recycler;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** RecyclerView NestedAdapterWrapper: the wrapped adapter. */
public final class AdapterWrapper {
    public Object adapter;
}
