package api;

import android.content.Context;

import calls.ApiCall;

import rest.BackgroundExecutor;

import tasks.AutoImportDayCallback;

/**
 * The part of Play services' GoogleApi (play-services-base, not in the build) that the telemetry
 * client uses: a client of one Api with its options and settings.
 */
public abstract class ApiClient {
    public final Context context;
    public final BackgroundExecutor api;
    public final ApiOptions options;
    public final ApiSettings settings;

    public ApiClient(Context context, BackgroundExecutor api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** GoogleApi's private dispatch of a call to the service; there is no Play services connection here. */
    public final AutoImportDayCallback submitCall(int method, ApiCall call) {
        throw new UnsupportedOperationException("dead copy");
    }
}
