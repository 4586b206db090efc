package rest;

import java.util.concurrent.Executor;

/** Retrofit's Platform: Java 8 types are there; the real Retrofit.Builder picks its callback executor. */
public final class RuntimePlatform {
    public static final RuntimePlatform CURRENT = new RuntimePlatform();

    public final boolean java8Available = true;

    public Executor callbackExecutor() {
        return null;
    }
}
