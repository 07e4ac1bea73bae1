/* Stand-in for the billing client's answer to a consume request that timed out. */
package c.a.a.a;

import c.c.a.ConsumeResponseListener;

public class ConsumeTimeoutTask implements Runnable {
	private final ConsumeResponseListener a;
	private final ConsumeParams b;

	public ConsumeTimeoutTask(ConsumeResponseListener listener, ConsumeParams params) {
		this.a = listener;
		this.b = params;
	}

	@Override
	public void run() {
		this.a.a(BillingResults.m, this.b.a);
	}
}
