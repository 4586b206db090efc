package app.telemetry;

/** The client builder of the telemetry client's Play services Api. */
public final class TelemetryClientBuilder {
    public final int kind;

    public TelemetryClientBuilder(int kind) {
        this.kind = kind;
    }
}
