/*
 * One shared GLOBAL instance holds a monitoring client in an atomic slot, which starts empty and
 * is set by code outside this class.
 */
package monitoring;

import com.google.crypto.tink.internal.MonitoringClient;
import com.google.crypto.tink.internal.MutableMonitoringRegistry;

import java.util.concurrent.atomic.AtomicReference;

/** Tink's MutableMonitoringRegistry: a registered monitor, else the default (Tink's current client). */
public final class MonitoringRegistry {
    public static final MonitoringRegistry GLOBAL = new MonitoringRegistry();
    /**
     * Read once, at class initialization, so a client registered with Tink afterwards is not
     * reflected here.
     */
    public static final MonitoringClient DEFAULT_MONITOR =
            MutableMonitoringRegistry.globalInstance().getMonitoringClient();

    public final AtomicReference<MonitoringClient> current = new AtomicReference<>();
}
