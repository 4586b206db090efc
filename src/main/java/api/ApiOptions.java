package api;

/** Play services' Api.ApiOptions (here TelemetryLoggingOptions) under the invented name the telemetry copy uses. */
public class ApiOptions {
}
