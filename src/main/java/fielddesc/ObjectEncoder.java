package fielddesc;

import java.io.IOException;

/** Firebase encoders' ObjectEncoder: writes an object's fields into an {@link ObjectEncoderContext}. */
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
