package store;

import com.google.crypto.tink.internal.MonitoringAnnotations;

import java.util.Map;

/** Tink's MonitoringAnnotations of a keyset: its entries. */
public final class KeysetAnnotations {
    public final Map<String, String> entries;

    public KeysetAnnotations(MonitoringAnnotations annotations) {
        this.entries = annotations.toMap();
    }
}
