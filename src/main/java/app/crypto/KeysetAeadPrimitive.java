/*
 * Implements Aead over a keyset. Encryption uses the primary key and puts its prefix in front of
 * the output. Decryption first tries the keys whose 5-byte prefix matches the ciphertext, then
 * falls back to raw keys. Monitoring loggers are chosen in the constructor and touched after each
 * operation.
 */
package app.crypto;

import com.google.crypto.tink.internal.MonitoringClient;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import com.google.crypto.tink.Aead;
import keyset.KeysetEntry;
import com.google.crypto.tink.CryptoFormat;

import com.google.crypto.tink.internal.MonitoringUtil;
import monitoring.MonitoringRegistry;

import primitives.PrimitiveSet;

import store.KeysetAnnotations;

import com.google.crypto.tink.subtle.Bytes;

public final class KeysetAeadPrimitive implements Aead {
    public final MonitoringClient.Logger decryptMonitor;
    public final MonitoringClient.Logger encryptMonitor;
    public final PrimitiveSet primitiveSet;

    public KeysetAeadPrimitive(PrimitiveSet primitiveSet) {
        this.primitiveSet = primitiveSet;
        // Both branches end with the no-op logger, so the monitor calls in encrypt and decrypt
        // record nothing; the global monitor is looked up only when annotations exist.
        if (((KeysetAnnotations) primitiveSet.annotations).entries.isEmpty()) {
            MonitoringClient.Logger monitoringClient = MonitoringUtil.DO_NOTHING_LOGGER;
            this.encryptMonitor = monitoringClient;
            this.decryptMonitor = monitoringClient;
            return;
        }
        MonitoringClient monitor = (MonitoringClient) MonitoringRegistry.GLOBAL.current.get();
        if (monitor == null) {
            monitor = MonitoringRegistry.DEFAULT_MONITOR;
        }
        MonitoringUtil.getMonitoringKeysetInfo(primitiveSet.set);
        monitor.getClass();
        MonitoringClient.Logger monitoringClient = MonitoringUtil.DO_NOTHING_LOGGER;
        this.encryptMonitor = monitoringClient;
        this.decryptMonitor = monitoringClient;
    }

    @Override // com.google.crypto.tink.Aead
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        byte[] payload;
        // Ciphertexts longer than the 5-byte key prefix are first tried with the matching keys.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            payload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            // Each key registered under this prefix gets the payload with the 5 prefix bytes
            // stripped; a failure is logged and the next key is tried, so one wrong key does not
            // end decryption. Example: a 40-byte ciphertext splits into a 5-byte prefix and a
            // 35-byte payload.
            for (KeysetEntry keysetEntry : (List<KeysetEntry>) this.primitiveSet.getEntries(prefix)) {
                try {
                    byte[] plaintext = ((Aead) keysetEntry.primitive).decrypt(payload, associatedData);
                    this.decryptMonitor.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    AeadWrapper.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        } else {
            payload = null;
        }
        // Raw keys get the whole ciphertext, unstripped, because raw output has no prefix. A
        // ciphertext of 5 bytes or less reaches only this loop, and failures here are skipped
        // without logging.
        for (KeysetEntry rawKeysetEntry : (List<KeysetEntry>) this.primitiveSet.getEntries(CryptoFormat.RAW_PREFIX)) {
            try {
                byte[] plaintext = ((Aead) rawKeysetEntry.primitive).decrypt(ciphertext, associatedData);
                this.decryptMonitor.getClass();
                return plaintext;
            } catch (GeneralSecurityException unused) {
            }
        }
        this.decryptMonitor.getClass();
        // Reached only when neither a prefixed key nor a raw key decrypts.
        throw new GeneralSecurityException("decryption failed");
    }

    @Override // com.google.crypto.tink.Aead
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        try {
            byte[][] parts = new byte[2][];
            byte[] prefix = ((KeysetEntry) this.primitiveSet.primary).prefix;
            // The output is the primary's prefix followed by the primary key's own ciphertext, the
            // same layout that decrypt splits apart.
            parts[0] = prefix == null ? null : Arrays.copyOf(prefix, prefix.length);
            parts[1] = ((Aead) ((KeysetEntry) this.primitiveSet.primary).primitive).encrypt(plaintext, associatedData);
            byte[] concatBytes = Bytes.concat(parts);
            this.encryptMonitor.getClass();
            return concatBytes;
        } catch (GeneralSecurityException e) {
            this.encryptMonitor.getClass();
            throw e;
        }
    }
}
