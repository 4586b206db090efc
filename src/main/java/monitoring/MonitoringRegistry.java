package monitoring;

import com.google.crypto.tink.internal.MutableMonitoringRegistry;

import java.util.concurrent.atomic.AtomicReference;

/** Tink's MutableMonitoringRegistry: a registered monitor, else the default (Tink's current client). */
public final class MonitoringRegistry {
    public static final MonitoringRegistry GLOBAL = new MonitoringRegistry();
    public static final Monitor DEFAULT_MONITOR =
            new Monitor(MutableMonitoringRegistry.globalInstance().getMonitoringClient());

    public final AtomicReference<Monitor> current = new AtomicReference<>();
}
