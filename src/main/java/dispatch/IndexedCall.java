package dispatch;

/** R8-merged Play services RemoteCall lambda: kind 4 hands the telemetry data to the service. */
public final class IndexedCall {
    public final int kind;
    public final Object argument;

    public IndexedCall(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }
}
