package app.crypto;

import com.google.crypto.tink.internal.MonitoringClient;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadKey;
import com.google.crypto.tink.internal.MonitoringUtil;

import com.google.crypto.tink.internal.MutableMonitoringRegistry;

import com.google.crypto.tink.internal.PrimitiveSet;


import app.util2.AppUtils;

public final class KeysetAeadPrimitive implements Aead {
    public final MonitoringClient.Logger decryptMonitor;
    public final MonitoringClient.Logger encryptMonitor;
    public final PrimitiveSet keysetHandle;

    public KeysetAeadPrimitive(PrimitiveSet primitiveSet) {
        this.keysetHandle = primitiveSet;
        if (!primitiveSet.hasAnnotations()) {
            MonitoringClient.Logger monitoringClient = MonitoringUtil.DO_NOTHING_LOGGER;
            this.encryptMonitor = monitoringClient;
            this.decryptMonitor = monitoringClient;
            return;
        }
        MonitoringClient monitor = MutableMonitoringRegistry.globalInstance().getMonitoringClient();
        MonitoringUtil.getMonitoringKeysetInfo(primitiveSet);
        monitor.getClass();
        MonitoringClient.Logger monitoringClient2 = MonitoringUtil.DO_NOTHING_LOGGER;
        this.encryptMonitor = monitoringClient2;
        this.decryptMonitor = monitoringClient2;
    }

    @Override // keyset.Aead
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        byte[] payload;
        // Ciphertexts longer than the 5-byte key prefix are first tried with the matching keys.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            payload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (PrimitiveSet.Entry keysetEntry : (List<PrimitiveSet.Entry>) this.keysetHandle.getPrimitive(prefix)) {
                try {
                    byte[] plaintext = ((Aead) keysetEntry.getFullPrimitive()).decrypt(payload, associatedData);
                    int length = payload.length;
                    this.decryptMonitor.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    AeadWrapper.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        } else {
            payload = null;
        }
        for (PrimitiveSet.Entry keysetEntry2 : (List<PrimitiveSet.Entry>) this.keysetHandle.getRawPrimitives()) {
            try {
                byte[] plaintext2 = ((Aead) keysetEntry2.getFullPrimitive()).decrypt(ciphertext, associatedData);
                this.decryptMonitor.getClass();
                return plaintext2;
            } catch (GeneralSecurityException unused) {
            }
        }
        this.decryptMonitor.getClass();
        throw new GeneralSecurityException("decryption failed");
    }

    @Override // keyset.Aead
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        try {
            byte[][] parts = new byte[2][];
            byte[] prefix = ((AeadKey) this.keysetHandle.getPrimary().getKey()).getOutputPrefix().toByteArray();
            parts[0] = prefix == null ? null : Arrays.copyOf(prefix, prefix.length);
            parts[1] = ((Aead) this.keysetHandle.getPrimary().getFullPrimitive()).encrypt(plaintext, associatedData);
            byte[] concatBytes = AppUtils.concatBytes(parts);
            int keyId = this.keysetHandle.getPrimary().getKeyId();
            int length = plaintext.length;
            this.encryptMonitor.getClass();
            return concatBytes;
        } catch (GeneralSecurityException e) {
            this.encryptMonitor.getClass();
            throw e;
        }
    }
}
