/*
 * OkHttp interceptor that adds JSON Accept and Content-Type headers to every request before
 * passing it down the chain.
 */
package app.bank;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class JsonHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a request that already has these headers ends
        // up carrying both values.
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-Type", "application/json");
        return chain.proceed(requestBuilder.build());
    }
}
