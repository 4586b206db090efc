package httputil;

import java.util.concurrent.TimeUnit;

/** The bank client's timeout: 30 of the given unit, in milliseconds as OkHttpClient.Builder keeps it. */
public final class TimeoutUtil {
    private TimeoutUtil() {
    }

    public static int checkedMillis(TimeUnit unit) {
        return (int) unit.toMillis(30);
    }
}
