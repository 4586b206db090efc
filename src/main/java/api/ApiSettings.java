package api;

/** Play services' GoogleApi.Settings: the settings of an Api's client. */
public class ApiSettings {
}
