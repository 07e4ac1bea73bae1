/* Stand-in for the billing client's public type. */
package c.a.a.a;

public abstract class BillingClient {
	/** Starts the connection to the billing service; the listener hears its outcome. */
	public abstract void a(BillingClientStateListener listener);
}
