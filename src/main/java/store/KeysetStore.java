package store;

import com.google.crypto.tink.internal.MonitoringAnnotations;

import java.util.Map;

/** Tink's MonitoringAnnotations of a keyset: its entries. */
public final class KeysetStore {
    public final Map<String, String> entries;

    public KeysetStore(MonitoringAnnotations annotations) {
        this.entries = annotations.toMap();
    }
}
