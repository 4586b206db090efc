package app.telemetry;

/** R8-merged Play services Api.AbstractClientBuilder (kind 0: the telemetry client's builder). */
public final class TelemetryClientBuilder {
    public final int kind;

    public TelemetryClientBuilder(int kind) {
        this.kind = kind;
    }
}
