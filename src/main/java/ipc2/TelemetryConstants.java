package ipc2;

import features.TelemetryFeature;

public abstract class TelemetryConstants {
    public static final TelemetryFeature clientTelemetry = new TelemetryFeature("CLIENT_TELEMETRY");
    /**
     * Holds only the client telemetry feature.
     */
    public static final TelemetryFeature[] telemetryTags = {clientTelemetry};
}
