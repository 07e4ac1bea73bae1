/* Stand-in for the billing client's product details query, run on the client's executor. */
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QuerySkuDetailsCallable implements Callable<Void> {
	private final BillingClientImpl a;
	private final String b;
	private final List<SkuRequest> c;
	private final SkuDetailsResponseListener d;

	public QuerySkuDetailsCallable(BillingClientImpl client, String type, List requests, SkuDetailsResponseListener listener) {
		this.a = client;
		this.b = type;
		this.c = requests;
		this.d = listener;
	}

	@Override
	public Void call() throws Exception {
		List<String> productIds = new ArrayList<>();
		for (SkuRequest request : this.c) {
			productIds.add(request.a);
		}
		Bundle bundle = this.a.f.getSkuDetails(this.b, productIds);
		BillingResult result = BillingResults.a(bundle);
		List<SkuDetails> products = new ArrayList<>();
		for (String json : bundle.getStringArrayList("DETAILS_LIST")) {
			products.add(new SkuDetails(json));
		}
		this.a.c().post(() -> this.d.onSkuDetailsResponse(result, products));
		return null;
	}
}
