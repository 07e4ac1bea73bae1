/* Stand-in for the billing client's connection listener. */
package c.a.a.a;

public interface BillingClientStateListener {
	void onBillingSetupFinished(BillingResult billingResult);

	void onBillingServiceDisconnected();
}
