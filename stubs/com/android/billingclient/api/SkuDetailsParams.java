// Stand-in for the Google Play Billing Library's SkuDetailsParams, which cannot be had here: the
// SKU ids for a details query to the stand-in BillingClient.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
	private List<String> mSkusList;

	public static final class Builder {
		private final SkuDetailsParams mParams = new SkuDetailsParams();

		private Builder() {
		}

		public Builder setSkusList(List<String> skusList) {
			mParams.mSkusList = skusList;
			return this;
		}

		// The stand-in answers every SKU the same way, so the type is not kept.
		public Builder setType(String type) {
			return this;
		}

		public SkuDetailsParams build() {
			return mParams;
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	private SkuDetailsParams() {
	}

	public List<String> getSkusList() {
		return mSkusList;
	}
}
