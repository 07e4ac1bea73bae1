/* Stand-in for the billing client's purchase: the store's signed purchase data. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	public final String a;
	public final String b;
	public final JSONObject c;

	public Purchase(String originalJson, String signature) throws JSONException {
		this.a = originalJson;
		this.b = signature;
		this.c = new JSONObject(originalJson);
	}

	/** The purchase token, null when the data has none. */
	public String a() {
		return this.c.optString("purchaseToken", null);
	}
}
