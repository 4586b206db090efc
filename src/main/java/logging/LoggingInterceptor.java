package logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** OkHttp's HttpLoggingInterceptor; {@code level} is its Level's ordinal (4 = BODY). */
public final class LoggingInterceptor implements Interceptor {
    public int level;

    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        delegate.setLevel(HttpLoggingInterceptor.Level.values()[level - 1]);
        return delegate.intercept(chain);
    }
}
