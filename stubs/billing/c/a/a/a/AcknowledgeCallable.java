/* Stand-in for the billing client's acknowledge request, run on the client's executor. */
package c.a.a.a;

import c.c.a.AcknowledgeListener;

import java.util.concurrent.Callable;

public class AcknowledgeCallable implements Callable<Void> {
	private final BillingClientImpl client;
	private final AcknowledgeParams params;
	private final AcknowledgeListener listener;

	public AcknowledgeCallable(BillingClientImpl client, AcknowledgeParams params, AcknowledgeListener listener) {
		this.client = client;
		this.params = params;
		this.listener = listener;
	}

	@Override
	public Void call() throws Exception {
		// Always an empty debug message; the library reads it from the service.
		BillingResult result = BillingResults.a(this.client.f.acknowledgePurchase(this.params.a), "");
		this.client.c().post(() -> this.listener.a(result));
		return null;
	}
}
