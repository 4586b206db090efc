package api;

import android.content.Context;

import calls.ApiCall;

import rest.Api;

import com.google.android.gms.tasks.Task;

/**
 * The part of Play services' GoogleApi (play-services-base, not in the build) that the telemetry
 * client uses: a client of one Api with its options and settings.
 */
public abstract class ApiClient {
    public final Context context;
    public final Api api;
    public final ApiOptions options;
    public final ApiSettings settings;

    public ApiClient(Context context, Api api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** GoogleApi's private dispatch of a call to the service; there is no Play services connection here. */
    public final Task submitCall(int method, ApiCall call) {
        throw new UnsupportedOperationException("dead copy");
    }
}
