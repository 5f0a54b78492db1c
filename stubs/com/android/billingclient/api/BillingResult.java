// Stand-in for the Google Play Billing Library's BillingResult, which cannot be had here: the
// response code (a BillingClient.BillingResponseCode) and a message of a stand-in answer.
package com.android.billingclient.api;

public class BillingResult {
	private final int mResponseCode;
	private final String mDebugMessage;

	BillingResult(int responseCode, String debugMessage) {
		mResponseCode = responseCode;
		mDebugMessage = debugMessage;
	}

	public int getResponseCode() {
		return mResponseCode;
	}

	public String getDebugMessage() {
		return mDebugMessage;
	}
}
