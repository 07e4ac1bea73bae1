/*
 * Stand-in for the billing client's proxy activity: it starts the billing service's purchase
 * screen and sends its answer to the client as a broadcast.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import c.a.a.a.BillingClientImpl;

import com.google.android.gms.internal.play_billing.zza;

public class ProxyBillingActivity extends Activity {

	private static final int REQUEST_CODE_LAUNCH_ACTIVITY = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			return;
		}
		PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
		try {
			startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE_LAUNCH_ACTIVITY, new Intent(), 0, 0, 0);
		}
		catch (IntentSender.SendIntentException exception) {
			zza.zzk("ProxyBillingActivity", "Got exception while trying to start a purchase flow: " + exception);
			onActivityResult(REQUEST_CODE_LAUNCH_ACTIVITY, RESULT_FIRST_USER, null);
		}
	}

	/** Without data, a cancelled screen answers USER_CANCELED 1 and any other ERROR 6. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Intent update = new Intent(BillingClientImpl.PURCHASES_UPDATED).setPackage(getPackageName());
		if (data != null && data.getExtras() != null) {
			update.putExtras(data.getExtras());
		}
		else {
			update.putExtra("RESPONSE_CODE", (resultCode == RESULT_CANCELED) ? 1 : 6);
		}
		sendBroadcast(update);
		finish();
	}
}
