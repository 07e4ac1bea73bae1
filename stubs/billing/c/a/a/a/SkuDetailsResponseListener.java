/* Stand-in for the billing client's listener for product details. */
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsResponseListener {
	void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> products);
}
