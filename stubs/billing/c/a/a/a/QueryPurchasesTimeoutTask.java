/* Stand-in for the billing client's answer to a purchases query that timed out. */
package c.a.a.a;

import c.c.a.QueryPurchasesListener;

public class QueryPurchasesTimeoutTask implements Runnable {
	private final QueryPurchasesListener listener;

	public QueryPurchasesTimeoutTask(QueryPurchasesListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.a(BillingResults.m, null);
	}
}
