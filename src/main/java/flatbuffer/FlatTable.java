package flatbuffer;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** FlatBuffers Table (emoji2's flatbuffer copy): buffer, position and field offsets. */
public class FlatTable {
    public int position;
    public Object buffer;

    public int fieldOffset(int field) {
        throw new UnsupportedOperationException("dead copy");
    }
}
