package calls;

import com.google.android.gms.common.Feature;

import dispatch.RemoteCall;

/**
 * R8 merge of Play services' TaskApiCall.Builder (the fields) and the call it builds (the
 * four-argument constructor), under the invented name the telemetry copy uses.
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
