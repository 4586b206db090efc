/*
 * Defines the client-telemetry Feature at version 1, plus a one-element array holding it for use
 * wherever a feature list is expected.
 */
package ipc2;

import com.google.android.gms.common.Feature;

public abstract class TelemetryConstants {
    public static final Feature clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] telemetryTags = {clientTelemetry};
}
