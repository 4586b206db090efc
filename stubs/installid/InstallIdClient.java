package installid;

import android.content.Context;

import installresult.InstallIdResult;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * STAND-IN: Google Play services' App Set ID client (play-services-appset, not served here) under the
 * decompiled code's name installid.InstallIdClient. It answers as a device without Play services: the
 * lookup fails, so DeviceIdentity hashes the ID it lacks as empty.
 */
public final class InstallIdClient {
    public InstallIdClient(Context context) {
    }

    /** The pending App Set ID lookup; here it has already failed. */
    public Future<InstallIdResult> fetchId() {
        CompletableFuture<InstallIdResult> lookup = new CompletableFuture<>();
        lookup.completeExceptionally(new IllegalStateException("App Set ID service not available"));
        return lookup;
    }
}
