package fielddesc;

import java.io.IOException;

/** Firebase encoders' ObjectEncoderContext, with the members the copies use. */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;
}
