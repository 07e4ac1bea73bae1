/* Stand-in for the billing client's answer to an acknowledge request that timed out. */
package c.a.a.a;

import c.c.a.AcknowledgeListener;

public class AcknowledgeTimeoutTask implements Runnable {
	private final AcknowledgeListener a;

	public AcknowledgeTimeoutTask(AcknowledgeListener listener) {
		this.a = listener;
	}

	@Override
	public void run() {
		this.a.a(BillingResults.m);
	}
}
