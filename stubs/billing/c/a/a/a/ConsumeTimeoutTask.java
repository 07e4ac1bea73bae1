/* Stand-in for the billing client's answer to a consume request that timed out. */
package c.a.a.a;

import c.c.a.ConsumeResponseListener;

public class ConsumeTimeoutTask implements Runnable {
	private final ConsumeResponseListener listener;
	private final ConsumeParams params;

	public ConsumeTimeoutTask(ConsumeResponseListener listener, ConsumeParams params) {
		this.listener = listener;
		this.params = params;
	}

	@Override
	public void run() {
		this.listener.a(BillingResults.m, this.params.a);
	}
}
