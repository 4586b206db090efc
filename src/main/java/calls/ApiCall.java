package calls;

import com.google.android.gms.common.Feature;

import dispatch.RemoteCall;

/**
 * Play services' TaskApiCall as the telemetry copy uses it: the builder's fields and the call built
 * from them (the four-argument constructor).
 */
public final class ApiCall {
    public Feature[] features;
    public boolean autoResolve = true;
    public RemoteCall remoteCall;
    public int methodKey;

    public ApiCall() {
    }

    public ApiCall(ApiCall builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.remoteCall = builder.remoteCall;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
