/*
 * Pairs a Tink Parameters object with an integer variant. The two-argument constructor normalizes
 * the variant, while the three-argument one stores it unchanged and ignores its third argument.
 */
package crypto.aead;

import com.google.crypto.tink.Parameters;

public final class CipherParams {
    public int variant;
    public final Parameters parameters;

    // Variants other than 1 and 2 fall back to 0.
    public CipherParams(Parameters source, int variant) {
        this(source, (variant == 1 || variant == 2) ? variant : 0, 0);
    }

    public CipherParams(Parameters source, int variant, int reserved) {
        this.variant = variant;
        this.parameters = source;
    }
}
