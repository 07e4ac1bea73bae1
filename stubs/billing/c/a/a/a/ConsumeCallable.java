/* Stand-in for the billing client's consume request, run on the client's executor. */
package c.a.a.a;

import c.c.a.ConsumeResponseListener;

import java.util.concurrent.Callable;

public class ConsumeCallable implements Callable<Void> {
	private final BillingClientImpl client;
	private final ConsumeParams params;
	private final ConsumeResponseListener listener;

	public ConsumeCallable(BillingClientImpl client, ConsumeParams params, ConsumeResponseListener listener) {
		this.client = client;
		this.params = params;
		this.listener = listener;
	}

	@Override
	public Void call() {
		// Only the purchase token reaches this stub's service, unlike the library, which also
		// sends its API version and package name.
		BillingResult result = BillingResults.a(this.client.f.consumePurchase(this.params.a), "");
		this.client.c().post(() -> this.listener.a(result, this.params.a));
		return null;
	}
}
