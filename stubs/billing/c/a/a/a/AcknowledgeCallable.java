/* Stand-in for the billing client's acknowledge request, run on the client's executor. */
package c.a.a.a;

import c.c.a.AcknowledgeListener;

import java.util.concurrent.Callable;

public class AcknowledgeCallable implements Callable<Void> {
	private final BillingClientImpl a;
	private final AcknowledgeParams b;
	private final AcknowledgeListener c;

	public AcknowledgeCallable(BillingClientImpl client, AcknowledgeParams params, AcknowledgeListener listener) {
		this.a = client;
		this.b = params;
		this.c = listener;
	}

	@Override
	public Void call() throws Exception {
		BillingResult result = BillingResults.a(this.a.f.acknowledgePurchase(this.b.a), "");
		this.a.c().post(() -> this.c.a(result));
		return null;
	}
}
