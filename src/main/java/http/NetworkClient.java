/*
 * Turns a ClientBuilder's settings into one OkHttpClient when constructed.
 */
package http;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** The OkHttpClient built from a {@link ClientBuilder}'s interceptors and timeouts. */
public final class NetworkClient {
    public final OkHttpClient okHttp;

    public NetworkClient(ClientBuilder builder) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // Added in list order, the order in which OkHttp runs application interceptors.
        for (Object interceptor : builder.interceptors) {
            okBuilder.addInterceptor((Interceptor) interceptor);
        }
        // Used as milliseconds; a field left at 0 means no timeout in OkHttp.
        okBuilder.connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS);
        okBuilder.readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
        okBuilder.writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS);
        this.okHttp = okBuilder.build();
    }
}
