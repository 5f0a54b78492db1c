// Stand-in for the Google Play Billing Library's SkuDetailsResponseListener, which cannot be had
// here: receives the stand-in BillingClient's SKU details.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
	void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
