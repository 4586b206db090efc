/*
 * Derives an opaque device identifier by hashing the Android ID, the App Set ID and the package
 * name, and caches it for the whole process. getDeviceId returns the cached value when there is
 * one and otherwise computes and stores it. A source that is missing or fails adds an empty part
 * rather than stopping the computation.
 */
package app.billing;

import android.content.Context;
import android.provider.Settings;

import checks.Checks;
import kotlin.collections.CollectionsKt;

import codec.Codec;

import collections.ListUtils;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result.Failure;

import text.Charsets;

import kotlin.ResultKt;

public abstract class DeviceIdentity {
    /**
     * Shared by all callers; null until computeDeviceId has run once, after which it holds the
     * most recent result.
     */
    public static final AtomicReference cachedDeviceId = new AtomicReference(null);

    public static String computeDeviceId(Context context) {
        try {
            Object androidIdResult;
            Object appSetIdResult;
            Context applicationContext = context.getApplicationContext();
            try {
                // A failure while reading the Android ID is captured as a Kotlin Result failure
                // and later becomes an empty part.
                androidIdResult = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
            } catch (Throwable failure) {
                androidIdResult = ResultKt.createFailure(failure);
            }
            Object appSetIdOrEmpty = "";
            if (androidIdResult instanceof Failure) {
                androidIdResult = null;
            }
            String androidId = (String) androidIdResult;
            if (androidId == null) {
                androidId = "";
            }
            try {
                // Blocks the calling thread for up to 5 seconds. A timeout or any other error,
                // including Tasks.await refusing to run on the main thread, leaves the App Set ID
                // empty.
                AppSetIdInfo appSetIdInfo = Tasks.await(AppSet.getClient(applicationContext).getAppSetIdInfo(), 5, TimeUnit.SECONDS);
                Checks.expressionNotNull("await(...)", appSetIdInfo);
                appSetIdResult = appSetIdInfo.getId();
            } catch (Throwable failure) {
                appSetIdResult = ResultKt.createFailure(failure);
            }
            if (!(appSetIdResult instanceof Failure)) {
                appSetIdOrEmpty = appSetIdResult;
            }
            String appSetId = (String) appSetIdOrEmpty;
            if (appSetId == null) {
                appSetId = "";
            }
            // Joins the three parts with '|': androidId 'a1', no App Set ID and package 'p' give
            // 'a1||p', so an empty part still keeps each position distinct.
            String joined = ListUtils.joinToString(CollectionsKt.listOf(new String[]{androidId, appSetId, applicationContext.getPackageName()}), "|", null, null, null, 62);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = ("example_vip_v2|" + joined).getBytes(Charsets.DEFAULT);
            Checks.expressionNotNull("getBytes(...)", bytes);
            byte[] digest = messageDigest.digest(bytes);
            Checks.expressionNotNull("digest(...)", digest);
            String deviceId = Codec.joinBytes(digest, ByteFormatter.transform);
            // Two threads may both compute while the cache is empty; each stores its result, and
            // the later write wins.
            cachedDeviceId.set(deviceId);
            return deviceId;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static String getDeviceId(Context context) {
        Checks.parameterNotNull("context", context);
        String cached = (String) cachedDeviceId.get();
        return cached == null ? computeDeviceId(context) : cached;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
