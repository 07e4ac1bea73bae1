/* Stand-in for the billing client's consume request, run on the client's executor. */
package c.a.a.a;

import c.c.a.ConsumeResponseListener;

import java.util.concurrent.Callable;

public class ConsumeCallable implements Callable<Void> {
	private final BillingClientImpl a;
	private final ConsumeParams b;
	private final ConsumeResponseListener c;

	public ConsumeCallable(BillingClientImpl client, ConsumeParams params, ConsumeResponseListener listener) {
		this.a = client;
		this.b = params;
		this.c = listener;
	}

	@Override
	public Void call() {
		BillingResult result = BillingResults.a(this.a.f.consumePurchase(this.b.a), "");
		this.a.c().post(() -> this.c.a(result, this.b.a));
		return null;
	}
}
