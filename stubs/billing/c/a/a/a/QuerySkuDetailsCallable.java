/* Stand-in for the billing client's product details query, run on the client's executor. */
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QuerySkuDetailsCallable implements Callable<Void> {
	private final BillingClientImpl client;
	private final String type;
	private final List<SkuRequest> requests;
	private final SkuDetailsResponseListener listener;

	public QuerySkuDetailsCallable(BillingClientImpl client, String type, List requests, SkuDetailsResponseListener listener) {
		this.client = client;
		this.type = type;
		this.requests = requests;
		this.listener = listener;
	}

	@Override
	public Void call() throws Exception {
		List<String> productIds = new ArrayList<>();
		for (SkuRequest request : this.requests) {
			productIds.add(request.a);
		}
		// All ids go in one request; the library sends them in batches of 20 and joins the
		// answers.
		Bundle bundle = this.client.f.getSkuDetails(this.type, productIds);
		BillingResult result = BillingResults.a(bundle);
		List<SkuDetails> products = new ArrayList<>();
		for (String json : bundle.getStringArrayList("DETAILS_LIST")) {
			products.add(new SkuDetails(json));
		}
		this.client.c().post(() -> this.listener.onSkuDetailsResponse(result, products));
		return null;
	}
}
