/* Stand-in for the billing client's answer to a purchases query that timed out. */
package c.a.a.a;

import c.c.a.QueryPurchasesListener;

public class QueryPurchasesTimeoutTask implements Runnable {
	private final QueryPurchasesListener a;

	public QueryPurchasesTimeoutTask(QueryPurchasesListener listener) {
		this.a = listener;
	}

	@Override
	public void run() {
		this.a.a(BillingResults.m, null);
	}
}
