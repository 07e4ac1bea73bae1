/* Stand-in for the billing client's answer to an acknowledge request that timed out. */
package c.a.a.a;

import c.c.a.AcknowledgeListener;

public class AcknowledgeTimeoutTask implements Runnable {
	private final AcknowledgeListener listener;

	public AcknowledgeTimeoutTask(AcknowledgeListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.a(BillingResults.m);
	}
}
