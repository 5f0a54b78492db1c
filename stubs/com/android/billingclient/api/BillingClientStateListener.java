// Stand-in for the Google Play Billing Library's BillingClientStateListener, which cannot be had
// here: told when the stand-in BillingClient has connected.
package com.android.billingclient.api;

public interface BillingClientStateListener {
	void onBillingSetupFinished(BillingResult billingResult);
}
