package aead;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** Tink's AES-GCM/EAX parameters: key, IV and tag sizes and the variant. */
public final class AeadParameters {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final AeadVariant variant;

    public AeadParameters(Integer keySizeBytes, Integer ivSizeBytes, Integer tagSizeBytes, AeadVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
