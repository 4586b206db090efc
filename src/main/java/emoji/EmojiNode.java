package emoji;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** emoji2 MetadataRepo.Node: a trie node of emoji code points. */
public final class EmojiNode {
    public EmojiNode(int capacity) {
    }

    public void put(EmojiRasterizer rasterizer, int start, int end) {
        throw new UnsupportedOperationException("dead copy");
    }
}
