// Stand-in for the Google Play Billing Library's PurchasesUpdatedListener, which cannot be had
// here: told the outcome of a purchase the client launched.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
	void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
