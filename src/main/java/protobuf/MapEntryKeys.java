package protobuf;

import java.nio.charset.Charset;

import fielddesc.FieldDescriptor;

/**
 * The map-entry field descriptors and charset of firebase-encoders-proto (private statics there);
 * the descriptors here carry the names only, not the library's protobuf tags 1 and 2.
 */
public final class MapEntryKeys {
    public static final Charset charset = Charset.forName("UTF-8");
    public static final FieldDescriptor keyDescriptor = FieldDescriptor.of("key");
    public static final FieldDescriptor valueDescriptor = FieldDescriptor.of("value");

    private MapEntryKeys() {
    }
}
