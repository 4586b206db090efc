package emoji;

import flatbuffer.FlatTable;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** emoji2 TypefaceEmojiRasterizer: one emoji of the metadata list. */
public final class EmojiRasterizer {
    public EmojiRasterizer(Object repo, int index) {
    }

    public FlatTable metadataItem() {
        throw new UnsupportedOperationException("dead copy");
    }

    public int codepointsLength() {
        throw new UnsupportedOperationException("dead copy");
    }
}
