/*
 * Stand-in for Google Play services' App Set ID API (com.google.android.gms:play-services-appset), which no
 * registry here serves. Only the members the app calls: the lookup fails, as on a device without Play
 * services, so DeviceIdentity hashes the ID it lacks as empty.
 */
package com.google.android.gms.appset;

/** An App Set ID lookup's answer. */
public class AppSetIdInfo {
    private final String id;
    private final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
