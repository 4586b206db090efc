/*
 * Stand-in for Google Play services' App Set ID API (com.google.android.gms:play-services-appset), which no
 * registry here serves. Only the members the app calls: the lookup fails, as on a device without Play
 * services, so DeviceIdentity hashes the ID it lacks as empty.
 */
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    /** The pending App Set ID lookup. */
    Task<AppSetIdInfo> getAppSetIdInfo();
}
