/* Stand-in for the billing client's request for a purchase screen without extra params. */
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

public class BuyIntentSimpleCallable extends BuyIntentCallable {
	public BuyIntentSimpleCallable(BillingClientImpl client, SkuDetails sku, String type) {
		super(client, 3, sku, type, null, null);
	}
}
