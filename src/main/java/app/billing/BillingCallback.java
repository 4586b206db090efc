/*
 * Callbacks that a billing manager fires on errors, state changes and verification changes.
 */
package app.billing;

public interface BillingCallback {
    void onBillingError(String message);

    void onStateChanged();

    void onVerificationChanged(boolean verified);
}
