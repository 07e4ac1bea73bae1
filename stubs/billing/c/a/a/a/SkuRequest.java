/* Stand-in for the billing client's request for one product's details. */
package c.a.a.a;

public class SkuRequest {
	public final String a;

	public SkuRequest(String productId) {
		this.a = productId;
	}
}
