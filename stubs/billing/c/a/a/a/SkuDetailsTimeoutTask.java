/* Stand-in for the billing client's answer to a product details query that timed out. */
package c.a.a.a;

public class SkuDetailsTimeoutTask implements Runnable {
	private final SkuDetailsResponseListener a;

	public SkuDetailsTimeoutTask(SkuDetailsResponseListener listener) {
		this.a = listener;
	}

	@Override
	public void run() {
		this.a.onSkuDetailsResponse(BillingResults.m, null);
	}
}
