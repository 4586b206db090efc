package monitoring;

import com.google.crypto.tink.internal.MonitoringClient;
import com.google.crypto.tink.internal.MonitoringKeysetInfo;
import com.google.crypto.tink.internal.MonitoringUtil;

import primitives.PrimitiveSet;

/** Tink's MonitoringUtil under the invented name the keyset wrapper copy uses. */
public final class CursorIndexes {
    public static final MonitoringClient.Logger DEFAULT_CLIENT = MonitoringUtil.DO_NOTHING_LOGGER;

    private CursorIndexes() {
    }

    public static MonitoringKeysetInfo describe(PrimitiveSet primitiveSet) {
        return MonitoringUtil.getMonitoringKeysetInfo(primitiveSet.set);
    }
}
