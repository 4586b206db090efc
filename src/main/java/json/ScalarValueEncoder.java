/*
 * A ValueEncoder that writes one bare scalar. Kind 0 casts the value to String and adds it; any
 * other kind casts it to Boolean and adds the primitive.
 */
package json;

import java.io.IOException;

import fielddesc.ValueEncoderContext;

public final class ScalarValueEncoder implements fielddesc.ValueEncoder {
    public final int kind;

    public ScalarValueEncoder(int i) {
        kind = i;
    }

    @Override // fielddesc.ValueEncoder
    public final void encode(Object obj, Object obj2) throws IOException {

        switch (kind) {
            case 0:
                String str = (String) obj;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
                valueEncoderContext.add(str);
                return;
        }
        // For a kind other than 0, a non-Boolean value fails with ClassCastException, and a null
        // value fails on unboxing with NullPointerException.
        Boolean str = (Boolean) obj;
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
        valueEncoderContext.add(str.booleanValue());

    }
}
