package fielddesc;

import java.io.IOException;

/** Firebase encoders' ValueEncoderContext, with the members the copies use. */
public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
