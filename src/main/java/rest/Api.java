package rest;

import app.telemetry.TelemetryClientBuilder;

import keys.ClientKey;

/** Play services' Api (name, client builder, client key) under the invented name the telemetry copy uses. */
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
