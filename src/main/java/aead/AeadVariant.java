package aead;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** Tink's AEAD parameters variant (output prefix): RegistryHolder(8) presets DEFAULT. */
public enum AeadVariant {
    DEFAULT
}
