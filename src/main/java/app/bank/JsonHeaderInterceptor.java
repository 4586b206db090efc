package app.bank;

import chain.InterceptorChain;

import http.HttpResponse;
import http.RequestBuilder;
import http.RequestInterceptor;

public final class JsonHeaderInterceptor implements RequestInterceptor {
    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        RequestBuilder requestBuilder = chain.request.newBuilder();
        requestBuilder.headers.add("Accept", "application/json");
        requestBuilder.headers.add("Content-Type", "application/json");
        return chain.proceed(requestBuilder.build());
    }
}
