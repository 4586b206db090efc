package fielddesc;

import java.io.IOException;

/** Firebase encoders' ValueEncoder: writes an object as one value into a {@link ValueEncoderContext}. */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
