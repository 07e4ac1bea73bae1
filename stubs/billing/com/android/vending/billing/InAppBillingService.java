/*
 * Stand-in for the phone's app store billing service, which is not rebuilt here. It supports every
 * feature the client asks about, describes each product it is asked for, and owns no purchase
 * unless a test's own call adds one. It never answers paid on its own: the purchase screen that it
 * hands out is answered by the host.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService {

	/** The device's one billing service, which every client connection reaches. */
	public static final InAppBillingService INSTANCE = new InAppBillingService();

	private static final int API_VERSION = 17;

	/** Owned in-app purchases by token, each {purchase data, signature}. */
	private final Map<String, String[]> owned = new LinkedHashMap<>();

	/** 0 when the API version is supported, BILLING_UNAVAILABLE 3 otherwise. */
	public int isBillingSupported(int apiVersion) {
		return (apiVersion <= API_VERSION) ? 0 : 3;
	}

	public Bundle getSkuDetails(String type, List<String> productIds) throws JSONException {
		ArrayList<String> details = new ArrayList<>();
		for (String productId : productIds) {
			// Each detail holds only productId and type, unlike the store, whose product details
			// also carry the price, title and description.
			details.add(new JSONObject().put("productId", productId).put("type", type).toString());
		}
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putStringArrayList("DETAILS_LIST", details);
		return bundle;
	}

	public synchronized Bundle getPurchases(String type) {
		ArrayList<String> data = new ArrayList<>();
		ArrayList<String> signatures = new ArrayList<>();
		// Subscriptions are never owned here.
		for (String[] purchase : type.equals("inapp") ? this.owned.values() : new ArrayList<String[]>()) {
			data.add(purchase[0]);
			signatures.add(purchase[1]);
		}
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return bundle;
	}

	/** ITEM_ALREADY_OWNED 7 for an owned product, otherwise a purchase screen for it. */
	public synchronized Bundle getBuyIntent(Context caller, String productId, String type) throws JSONException {
		Bundle bundle = new Bundle();
		for (String[] purchase : this.owned.values()) {
			if (new JSONObject(purchase[0]).optString("productId").equals(productId)) {
				bundle.putInt("RESPONSE_CODE", 7);
				return bundle;
			}
		}
		Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending").putExtra("productId", productId).putExtra("type", type);
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(caller, 0, screen, PendingIntent.FLAG_IMMUTABLE));
		return bundle;
	}

	/** OK for an owned token, which is then no longer owned; ITEM_NOT_OWNED 8 otherwise. */
	public synchronized int consumePurchase(String token) {
		return (this.owned.remove(token) != null) ? 0 : 8;
	}

	/** OK for an owned token, ITEM_NOT_OWNED 8 otherwise. */
	public synchronized int acknowledgePurchase(String token) throws JSONException {
		String[] purchase = this.owned.get(token);
		if (purchase == null) {
			return 8;
		}
		purchase[0] = new JSONObject(purchase[0]).put("acknowledged", true).toString();
		return 0;
	}

	/** Records a purchase that the host has delivered, keyed by its purchaseToken. */
	public synchronized void addOwned(String purchaseData, String signature) throws JSONException {
		this.owned.put(new JSONObject(purchaseData).getString("purchaseToken"), new String[] {purchaseData, signature});
	}
}
