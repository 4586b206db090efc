package http;

import okhttp3.Request;

/** OkHttp's {@link Request.Builder} as the bank API's interceptor calls it: {@code headers.add}, {@code build}. */
public final class RequestBuilder {
    public final Request.Builder builder;
    public final Headers headers;

    public RequestBuilder(Request.Builder builder) {
        this.builder = builder;
        this.headers = new Headers(builder);
    }

    public Request build() {
        return builder.build();
    }

    /** The builder's headers: {@code add} hands on to {@link Request.Builder#addHeader}. */
    public static final class Headers {
        private final Request.Builder builder;

        Headers(Request.Builder builder) {
            this.builder = builder;
        }

        public void add(String name, String value) {
            builder.addHeader(name, value);
        }
    }
}
