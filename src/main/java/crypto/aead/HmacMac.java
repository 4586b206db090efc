/*
 * A Mac whose tag is the Prf output of tagSize bytes over the data. Verification recomputes the
 * tag and compares it with MessageDigest.isEqual, whose running time does not depend on where the
 * bytes differ.
 */
package crypto.aead;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.prf.Prf;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

public final class HmacMac implements Mac {
    public final Prf prf;
    public final int tagSize;

    public HmacMac(Prf prf, int tagSize) throws GeneralSecurityException {
        this.prf = prf;
        this.tagSize = tagSize;
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // A trial computation on empty input makes a Prf that cannot produce tagSize bytes fail at
        // construction rather than on first use.
        prf.compute(new byte[0], tagSize);
    }

    @Override
    public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
        return this.prf.compute(data, this.tagSize);
    }

    @Override
    public final void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException {
        if (!MessageDigest.isEqual(computeMac(data), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }
}
