/* Stand-in for the billing client's fixed results. */
package c.a.a.a;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zza;

public class BillingResults {
	public static final BillingResult b = a(-2, "Client does not support acknowledging purchases.");
	public static final BillingResult f = a(5, "Invalid SKU type.");
	public static final BillingResult g = a(-2, "Client does not support extra params for the buy intent.");
	public static final BillingResult h = a(-2, "Client does not support offer tokens.");
	public static final BillingResult i = a(5, "Invalid purchase token.");
	public static final BillingResult k = a(0, "");
	public static final BillingResult l = a(-1, "Service not connected.");
	public static final BillingResult m = a(-3, "Timeout communicating with service.");
	public static final BillingResult n = a(-2, "Client does not support subscriptions.");
	public static final BillingResult o = a(-2, "Client does not support multi-item purchases.");

	static BillingResult a(int code, String message) {
		BillingResult result = new BillingResult();
		result.a = code;
		result.b = message;
		return result;
	}

	/** The result that a service answer carries: its response code and debug message. */
	static BillingResult a(Bundle bundle) {
		// A null bundle, or one lacking RESPONSE_CODE, gives code 6 with an empty message.
		return a(zza.zza(bundle, "BillingClient"), zza.zzh(bundle, "BillingClient"));
	}
}
