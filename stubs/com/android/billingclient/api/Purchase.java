// Stand-in for the Google Play Billing Library's Purchase, which cannot be had here: a completed
// purchase, of which only the bought SKU ids are kept.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase {
	private final ArrayList<String> mSkus;

	Purchase(String sku) {
		mSkus = new ArrayList<String>(Collections.singletonList(sku));
	}

	public ArrayList<String> getSkus() {
		return mSkus;
	}
}
