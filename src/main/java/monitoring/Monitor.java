package monitoring;

import com.google.crypto.tink.internal.MonitoringClient;

/** A Tink MonitoringClient. */
public final class Monitor {
    public final MonitoringClient client;

    public Monitor(MonitoringClient client) {
        this.client = client;
    }
}
