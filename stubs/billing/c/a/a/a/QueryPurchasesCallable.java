/* Stand-in for the billing client's query of owned purchases, run on the client's executor. */
package c.a.a.a;

import android.os.Bundle;

import c.c.a.QueryPurchasesListener;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryPurchasesCallable implements Callable<Void> {
	private final BillingClientImpl client;
	private final String type;
	private final QueryPurchasesListener listener;

	public QueryPurchasesCallable(BillingClientImpl client, String type, QueryPurchasesListener listener) {
		this.client = client;
		this.type = type;
		this.listener = listener;
	}

	@Override
	public Void call() throws Exception {
		Bundle bundle = this.client.f.getPurchases(this.type);
		BillingResult result = BillingResults.a(bundle);
		List<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
		List<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
		List<Purchase> purchases = new ArrayList<>();
		// Reads one page and assumes the lists exist; the library follows continuation tokens and
		// reports missing lists as errors.
		for (int i = 0; i < data.size(); i++) {
			purchases.add(new Purchase(data.get(i), signatures.get(i)));
		}
		this.client.c().post(() -> this.listener.a(result, purchases));
		return null;
	}
}
