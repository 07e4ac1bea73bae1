/* Stand-in for the billing client's logging and bundle helpers. */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import c.a.a.a.BillingFlowParams;

public class zza {
	public static void zzk(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void zzj(String tag, String msg) {
		Log.v(tag, msg);
	}

	/** The bundle's response code, ERROR 6 when it has none. */
	public static int zza(Bundle bundle, String tag) {
		if (bundle == null || !bundle.containsKey("RESPONSE_CODE")) {
			zzk(tag, "Unexpected null bundle or missing response code, returning ERROR.");
			return 6;
		}
		return bundle.getInt("RESPONSE_CODE");
	}

	public static String zzh(Bundle bundle, String tag) {
		return (bundle == null) ? "" : bundle.getString("DEBUG_MESSAGE", "");
	}

	/** The extras for a buy intent: the client version, the pending-purchases flag and the flow params that are set. */
	public static Bundle zze(BillingFlowParams params, boolean apiNine, boolean enablePendingPurchases, String version) {
		Bundle bundle = new Bundle();
		bundle.putString("playBillingLibraryVersion", version);
		if (apiNine) {
			bundle.putBoolean("enablePendingPurchases", enablePendingPurchases);
		}
		if (params.b != null) {
			bundle.putString("oldSku", params.b);
		}
		if (params.c != null) {
			bundle.putString("accountId", params.c);
		}
		if (params.d != null) {
			bundle.putString("obfuscatedProfileId", params.d);
		}
		if (params.e != 0) {
			bundle.putInt("prorationMode", params.e);
		}
		if (params.g) {
			bundle.putBoolean("vr", true);
		}
		return bundle;
	}
}
