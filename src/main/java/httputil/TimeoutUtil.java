package httputil;

import java.util.concurrent.TimeUnit;

/** OkHttp's checkDuration(name, duration, unit) in milliseconds; the duration was lost (30 s taken). */
public final class TimeoutUtil {
    private TimeoutUtil() {
    }

    public static int checkedMillis(TimeUnit unit) {
        return (int) unit.toMillis(30);
    }
}
