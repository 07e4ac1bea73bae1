/*
 * The result and list pass unchanged to the store given at construction; a timed-out query
 * delivers a null list.
 */
package c.c.a;

import c.a.a.a.BillingResult;

import com.callero.sniperz.GL2JNIInAppStore;

import java.util.List;

/**
 * Hands the owned purchases that a query returns to the store, which handles them as restores.
 */
public class QueryPurchasesListener {

	private final GL2JNIInAppStore store;

	public QueryPurchasesListener(GL2JNIInAppStore store) {
		this.store = store;
	}

	public void a(BillingResult result, List purchases) {
		this.store.a(result, purchases);
	}
}
