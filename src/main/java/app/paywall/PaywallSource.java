package app.paywall;

/** Where the VIP purchase dialog was opened from. */
public enum PaywallSource {
    VOLUNTARY
}
