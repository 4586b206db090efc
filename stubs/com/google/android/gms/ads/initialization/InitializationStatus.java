/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
 * serves. Only the members the app calls: initialisation completes at once, and a banner loads
 * nothing and reports "no fill" to its AdListener.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
