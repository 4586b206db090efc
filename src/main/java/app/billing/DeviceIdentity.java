package app.billing;

import android.content.Context;
import android.provider.Settings;

import checks.Checks;
import kotlin.collections.CollectionsKt;

import codec.Codec;

import collections.ListUtils;

import installid.InstallIdClient;

import installresult.InstallIdResult;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result.Failure;

import text.Charsets;

import app.util2.AppUtils;

public abstract class DeviceIdentity {
    public static final AtomicReference cachedDeviceId = new AtomicReference(null);

    public static String computeDeviceId(Context context) {
        try {
            Object runCatching;
            Object runCatching2;
            Context applicationContext = context.getApplicationContext();
            try {
                runCatching = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
            } catch (Throwable th) {
                runCatching = AppUtils.toFailureResult(th);
            }
            Object obj = "";
            if (runCatching instanceof Failure) {
                runCatching = null;
            }
            String str = (String) runCatching;
            if (str == null) {
                str = "";
            }
            try {
                Object awaited = new InstallIdClient(applicationContext).fetchId().get(5, TimeUnit.SECONDS);
                Checks.expressionNotNull("await(...)", awaited);
                runCatching2 = ((InstallIdResult) awaited).id;
            } catch (Throwable th2) {
                runCatching2 = AppUtils.toFailureResult(th2);
            }
            if (!(runCatching2 instanceof Failure)) {
                obj = runCatching2;
            }
            String str2 = (String) obj;
            if (str2 == null) {
                str2 = "";
            }
            String joined = ListUtils.joinToString(CollectionsKt.listOf(new String[]{str, str2, applicationContext.getPackageName()}), "|", null, null, null, 62);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = ("example_vip_v2|" + joined).getBytes(Charsets.DEFAULT);
            Checks.expressionNotNull("getBytes(...)", bytes);
            byte[] digest = messageDigest.digest(bytes);
            Checks.expressionNotNull("digest(...)", digest);
            String deviceId = Codec.joinBytes(digest, ByteFormatter.transform);
            cachedDeviceId.set(deviceId);
            return deviceId;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static String getDeviceId(Context context) {
        Checks.parameterNotNull("context", context);
        String str = (String) cachedDeviceId.get();
        return str == null ? computeDeviceId(context) : str;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
