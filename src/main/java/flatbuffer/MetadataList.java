package flatbuffer;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** emoji2's MetadataList table. */
public final class MetadataList extends FlatTable {
}
