package http;

import chain.InterceptorChain;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp's {@link Interceptor} as the bank API's interceptor implements it: it
 * intercepts an {@link InterceptorChain}; OkHttp's call is handed on to it.
 */
public interface RequestInterceptor extends Interceptor {
    HttpResponse intercept(InterceptorChain chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return intercept(new InterceptorChain(chain)).response;
    }
}
