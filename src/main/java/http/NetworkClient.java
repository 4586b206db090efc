package http;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** OkHttpClient(Builder): the client made from a {@link ClientBuilder}. */
public final class NetworkClient {
    public final OkHttpClient okHttp;

    public NetworkClient(ClientBuilder builder) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        for (Object interceptor : builder.interceptors) {
            okBuilder.addInterceptor((Interceptor) interceptor);
        }
        okBuilder.connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS);
        okBuilder.readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
        okBuilder.writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS);
        this.okHttp = okBuilder.build();
    }
}
