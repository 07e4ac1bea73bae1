/* Stand-in for the billing client's request for a purchase screen, run on the client's executor. */
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class BuyIntentCallable implements Callable<Bundle> {
	private final BillingClientImpl a;
	private final SkuDetails b;
	private final String c;

	/** The stand-in service needs only the product and its type of the request. */
	public BuyIntentCallable(BillingClientImpl client, int apiVersion, SkuDetails sku, String type, BillingFlowParams flowParams, Bundle extras) {
		this.a = client;
		this.b = sku;
		this.c = type;
	}

	@Override
	public Bundle call() throws Exception {
		return this.a.f.getBuyIntent(this.a.e, this.b.a(), this.c);
	}
}
