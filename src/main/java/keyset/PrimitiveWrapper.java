package keyset;

import primitives.PrimitiveSet;

/** Tink's internal PrimitiveWrapper (wrap = createPrimitive) under the invented name the copy uses. */
public interface PrimitiveWrapper {
    Class getInputPrimitiveClass();

    Class getPrimitiveClass();

    Object createPrimitive(PrimitiveSet primitiveSet);
}
