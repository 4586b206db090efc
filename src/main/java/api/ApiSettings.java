package api;

/** Play services' GoogleApi.Settings under the invented name the telemetry copy uses. */
public class ApiSettings {
}
