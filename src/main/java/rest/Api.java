package rest;

import app.telemetry.TelemetryClientBuilder;

import keys.ClientKey;

/** Play services' Api as the telemetry copy builds it: its name, client builder and client key. */
public final class Api {
    public final String name;
    public final TelemetryClientBuilder clientBuilder;
    public final ClientKey clientKey;

    public Api(String name, TelemetryClientBuilder clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
