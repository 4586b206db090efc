package dialog;

import android.util.SparseArray;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** RecyclerView ConcatAdapter's shared view-type storage: next local type and its wrappers. */
public final class ViewTypeStorage {
    public int nextViewType;
    public SparseArray wrappersByType = new SparseArray();
}
