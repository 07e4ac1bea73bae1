/* Stand-in for the billing client's product details. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
	public final String a;
	public final JSONObject b;

	public SkuDetails(String json) throws JSONException {
		this.a = json;
		this.b = new JSONObject(json);
	}

	public String a() {
		return this.b.optString("productId");
	}

	public String b() {
		return this.b.optString("type");
	}

	/** The package name, "" when absent. */
	public String c() {
		return this.b.optString("packageName");
	}
}
