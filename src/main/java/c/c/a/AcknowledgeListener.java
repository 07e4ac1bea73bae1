/*
 * Passes an acknowledge outcome to the engine as an iap.purchase event tagged with the sku fixed
 * at construction.
 */
package c.c.a;

import c.a.a.a.BillingResult;

import com.callero.sniperz.GL2JNILib;

/**
 * Reports a finished acknowledge to the engine: value 0 when it succeeded, 3 otherwise.
 */
public class AcknowledgeListener {

	private final String sku;

	public AcknowledgeListener(String sku) {
		this.sku = sku;
	}

	public void a(BillingResult result) {
		// A timeout's -3 also becomes 3.
		GL2JNILib.nativeOnOSEvent("iap.purchase", this.sku, (result.a == 0) ? 0 : 3);
	}
}
