/*
 * An ObjectEncoder whose behaviour is chosen by kind. Kind 1 writes a Map.Entry as two fields, the
 * key followed by the value, using the field descriptors from MapEntryKeys. Every other kind
 * throws EncodingException naming the object's class. JsonObjectWriter takes an instance as the
 * fallback for objects that no other rule handles.
 */
package json;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import fielddesc.EncodingException;
import fielddesc.ObjectEncoder;
import fielddesc.ObjectEncoderContext;
import protobuf.MapEntryKeys;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int i) {
        kind = i;
    }

    @Override // fielddesc.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (kind){
            case 0:
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
                // getCanonicalName returns null for anonymous and local classes, in which case the
                // message ends in "null".
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) obj2;
                Charset charset = MapEntryKeys.charset;
                Object key = entry.getKey();
                objectEncoderContext2.add(MapEntryKeys.keyDescriptor, key);
                objectEncoderContext2.add(MapEntryKeys.valueDescriptor, entry.getValue());
                return;
            default:
                ObjectEncoderContext objectEncoderContext3 = (ObjectEncoderContext) obj2;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
