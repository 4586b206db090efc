package app.crypto;

import java.util.logging.Logger;

import com.google.crypto.tink.Aead;
import keyset.PrimitiveWrapper;

import primitives.PrimitiveSet;

public final class AeadWrapper implements PrimitiveWrapper {
    public static final Logger logger = Logger.getLogger(AeadWrapper.class.getName());
    public static final AeadWrapper INSTANCE = new AeadWrapper();

    @Override // keyset.PrimitiveWrapper
    public final Class getInputPrimitiveClass() {
        return Aead.class;
    }

    @Override // keyset.PrimitiveWrapper
    public final Class getPrimitiveClass() {
        return Aead.class;
    }

    @Override // keyset.PrimitiveWrapper
    public final Object createPrimitive(PrimitiveSet primitiveSet) {
        return new KeysetAeadPrimitive(primitiveSet);
    }
}
