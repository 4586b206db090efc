package dispatch;

/** Play services' RemoteCall: kind 4 hands the telemetry data to the service. */
public final class RemoteCall {
    public final int kind;
    public final Object argument;

    public RemoteCall(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }
}
