// Stand-in for the Google Play Billing Library's BillingFlowParams, which cannot be had here: a
// purchase request. The stand-in BillingClient refuses every purchase, so it keeps nothing of it.
package com.android.billingclient.api;

public class BillingFlowParams {
	public static final class Builder {
		private Builder() {
		}

		public Builder setSkuDetails(SkuDetails skuDetails) {
			return this;
		}

		public BillingFlowParams build() {
			return new BillingFlowParams();
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	private BillingFlowParams() {
	}
}
