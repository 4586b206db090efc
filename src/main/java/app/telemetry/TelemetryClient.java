/*
 * Client for a telemetry API built on ApiClient. The static block creates the shared Api
 * descriptor from a client key and a builder. requestTelemetry wraps a parcelable request in a
 * call that declares the client telemetry feature, then submits it and returns the resulting Task.
 */
package app.telemetry;

import android.content.Context;

import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

import calls.ApiCall;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import ipc2.TelemetryConstants;

import dispatch.RemoteCall;

import com.google.android.gms.common.Feature;

import keys.ClientKey;

import rest.Api;

import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends ApiClient {
    /**
     * Built once in the static block under the name "ClientTelemetry.API"; it is meant to be
     * passed as the api argument of the constructor.
     */
    public static final Api API;

    public TelemetryClient(Context context, Api api, ApiOptions apiOptions, ApiSettings apiSettings) {
        super(context, api, apiOptions, apiSettings);
    }

    public final Task requestTelemetry(AbstractSafeParcelable telemetryRequest) {
        ApiCall builder = new ApiCall();
        builder.features = new Feature[]{TelemetryConstants.clientTelemetry};
        builder.autoResolve = false;
        builder.remoteCall = new RemoteCall(4, telemetryRequest);
        // The builder itself is passed along with its features, autoResolve flag and methodKey, so
        // the remote call set above travels with the submitted call.
        return submitCall(2, new ApiCall(builder, builder.features, builder.autoResolve, builder.methodKey));
    }

    static {
        ClientKey clientKey = new ClientKey(16);
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
        API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
    }
}
