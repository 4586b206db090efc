package app.crypto;

import com.google.crypto.tink.internal.MonitoringClient;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import keyset.Aead;
import keyset.KeysetEntry;
import keyset.RawPrefix;

import monitoring.CursorIndexes;
import monitoring.Monitor;
import monitoring.MonitoringRegistry;

import primitives.PrimitiveSet;

import store.KeysetStore;

import com.google.crypto.tink.subtle.Bytes;

public final class KeysetAeadPrimitive implements Aead {
    public final MonitoringClient.Logger decryptMonitor;
    public final MonitoringClient.Logger encryptMonitor;
    public final PrimitiveSet keysetHandle;

    public KeysetAeadPrimitive(PrimitiveSet primitiveSet) {
        this.keysetHandle = primitiveSet;
        if (((KeysetStore) primitiveSet.store).entries.isEmpty()) {
            MonitoringClient.Logger monitoringClient = CursorIndexes.DEFAULT_CLIENT;
            this.encryptMonitor = monitoringClient;
            this.decryptMonitor = monitoringClient;
            return;
        }
        Monitor monitor = (Monitor) MonitoringRegistry.GLOBAL.current.get();
        if (monitor == null) {
            monitor = MonitoringRegistry.DEFAULT_MONITOR;
        }
        CursorIndexes.describe(primitiveSet);
        monitor.getClass();
        MonitoringClient.Logger monitoringClient2 = CursorIndexes.DEFAULT_CLIENT;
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
            for (KeysetEntry keysetEntry : (List<KeysetEntry>) this.keysetHandle.getEntries(prefix)) {
                try {
                    byte[] plaintext = ((Aead) keysetEntry.primitive).decrypt(payload, associatedData);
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
        for (KeysetEntry keysetEntry2 : (List<KeysetEntry>) this.keysetHandle.getEntries(RawPrefix.VALUE)) {
            try {
                byte[] plaintext2 = ((Aead) keysetEntry2.primitive).decrypt(ciphertext, associatedData);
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
            byte[] prefix = ((KeysetEntry) this.keysetHandle.primary).prefix;
            parts[0] = prefix == null ? null : Arrays.copyOf(prefix, prefix.length);
            parts[1] = ((Aead) ((KeysetEntry) this.keysetHandle.primary).primitive).encrypt(plaintext, associatedData);
            byte[] concatBytes = Bytes.concat(parts);
            int keyId = ((KeysetEntry) this.keysetHandle.primary).keyId;
            int length = plaintext.length;
            this.encryptMonitor.getClass();
            return concatBytes;
        } catch (GeneralSecurityException e) {
            this.encryptMonitor.getClass();
            throw e;
        }
    }
}
