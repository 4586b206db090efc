package app.telemetry;

import android.content.Context;

import ipc2.TelemetryConstants;

/**
 * Play services' client-telemetry client (a GoogleApi whose log call runs over the internal
 * telemetry service). GoogleApi is in play-services-base and the remote call and client builder
 * are internal to it, so the library code of this copy is left out.
 */
public final class TelemetryClient {
}
