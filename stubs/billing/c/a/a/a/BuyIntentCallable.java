/* Stand-in for the billing client's request for a purchase screen, run on the client's executor. */
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class BuyIntentCallable implements Callable<Bundle> {
	private final BillingClientImpl client;
	private final SkuDetails sku;
	private final String type;

	/** The stand-in service needs only the product and its type of the request. */
	public BuyIntentCallable(BillingClientImpl client, int apiVersion, SkuDetails sku, String type, BillingFlowParams flowParams, Bundle extras) {
		this.client = client;
		this.sku = sku;
		this.type = type;
	}

	@Override
	public Bundle call() throws Exception {
		return this.client.f.getBuyIntent(this.client.e, this.sku.a(), this.type);
	}
}
