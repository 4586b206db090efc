package rest;

import java.util.concurrent.Executor;

/**
 * What ApiFactory's lists take from the platform, as Retrofit's package-private Platform gives it: Java 8
 * types are there, and no callback executor is chosen here (the Retrofit built picks its own).
 */
public final class RuntimePlatform {
    public static final RuntimePlatform CURRENT = new RuntimePlatform();

    public final boolean java8Available = true;

    public Executor callbackExecutor() {
        return null;
    }
}
