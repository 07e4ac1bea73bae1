/* Stand-in for the billing client's answer to a product details query that timed out. */
package c.a.a.a;

public class SkuDetailsTimeoutTask implements Runnable {
	private final SkuDetailsResponseListener listener;

	public SkuDetailsTimeoutTask(SkuDetailsResponseListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.onSkuDetailsResponse(BillingResults.m, null);
	}
}
