/*
 * Stand-in for Google Play services' App Set ID API (com.google.android.gms:play-services-appset), which no
 * registry here serves. Only the members the app calls: the lookup fails, as on a device without Play
 * services, so DeviceIdentity hashes the ID it lacks as empty.
 */
package com.google.android.gms.appset;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

public final class AppSet {
    private AppSet() {
    }

    /** A client whose lookup has already failed: the App Set ID service is not there. */
    public static AppSetIdClient getClient(Context context) {
        return () -> Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "App Set ID service not available")));
    }
}
