/*
 * Plugs into Tink's primitive wrapping: a set of Aead primitives, wrapped in
 * primitives.PrimitiveSet, becomes one KeysetAeadPrimitive, so the input and output types are both
 * Aead.
 */
package app.crypto;

import java.util.logging.Logger;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.internal.PrimitiveWrapper;

import com.google.crypto.tink.internal.PrimitiveSet;

public final class AeadWrapper implements PrimitiveWrapper {
    /**
     * Shared with KeysetAeadPrimitive, which logs here each prefix-matching key that fails to
     * decrypt.
     */
    public static final Logger logger = Logger.getLogger(AeadWrapper.class.getName());
    public static final AeadWrapper INSTANCE = new AeadWrapper();

    @Override // com.google.crypto.tink.internal.PrimitiveWrapper
    public final Class getInputPrimitiveClass() {
        return Aead.class;
    }

    @Override // com.google.crypto.tink.internal.PrimitiveWrapper
    public final Class getPrimitiveClass() {
        return Aead.class;
    }

    @Override // com.google.crypto.tink.internal.PrimitiveWrapper
    public final Object wrap(PrimitiveSet primitiveSet) {
        return new KeysetAeadPrimitive(new primitives.PrimitiveSet(primitiveSet));
    }
}
