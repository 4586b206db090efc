package holders;

/** The target that a cancelable font callback applies its typeface to. */
public final class TypefaceTargetRef {
    public final Object target;

    public TypefaceTargetRef(Object target) {
        this.target = target;
    }
}
