package api;

/** Play services' Api.ApiOptions (here TelemetryLoggingOptions): the options of an Api's client. */
public class ApiOptions {
}
