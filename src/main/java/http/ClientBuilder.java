package http;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings ApiFactory gives its OkHttpClient: the interceptors in order and the connect, read and write
 * timeouts in milliseconds. {@link NetworkClient} builds the client from them.
 */
public final class ClientBuilder {
    public final List interceptors = new ArrayList();
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
}
