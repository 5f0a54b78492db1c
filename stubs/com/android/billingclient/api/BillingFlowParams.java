// Stand-in for the Google Play Billing Library's BillingFlowParams, which cannot be had here: a
// purchase request, of which it keeps the SKU id.
package com.android.billingclient.api;

public class BillingFlowParams {
	public static final class Builder {
		private String mSku;

		private Builder() {
		}

		public Builder setSkuDetails(SkuDetails skuDetails) {
			mSku = skuDetails.getSku();
			return this;
		}

		public BillingFlowParams build() {
			return new BillingFlowParams(mSku);
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	private final String mSku;

	private BillingFlowParams(String sku) {
		mSku = sku;
	}

	String getSku() {
		return mSku;
	}
}
