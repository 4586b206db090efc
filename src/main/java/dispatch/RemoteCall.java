package dispatch;

/** Play services' RemoteCall (play-services-base, not in the build): the call on the service and its argument. */
public final class RemoteCall {
    public final int kind;
    public final Object argument;

    public RemoteCall(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }
}
