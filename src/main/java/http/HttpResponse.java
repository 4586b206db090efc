package http;

import okhttp3.Response;

/** OkHttp's {@link Response} as the bank API's interceptor returns it. */
public final class HttpResponse {
    public final Response response;

    public HttpResponse(Response response) {
        this.response = response;
    }
}
