package http;

import java.util.ArrayList;
import java.util.List;

/** OkHttpClient.Builder's fields that ApiFactory sets: interceptors and the three timeouts (ms). */
public final class ClientBuilder {
    public final List interceptors = new ArrayList();
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
}
