/*
 * Stand-in for the billing client: it binds to the billing service and runs each request on its
 * executor with a timeout, answering on the main thread.
 */
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

public class BillingClientImpl extends BillingClient {

	/** The broadcast that carries the purchase screen's answer. */
	public static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

	/** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
	public volatile int a = 0;
	public final String b;
	public final Handler c_4 = new Handler(Looper.getMainLooper());
	public final PurchasesReceiver d;
	public final Context e;
	public volatile InAppBillingService f;
	public ServiceConnection g;
	/**
	 * What the connected service supports: subscriptions, extra buy-intent params, acknowledge
	 * (API 9), offer tokens, API 15 and multi-item purchases.
	 */
	public boolean h, j, k, m, n, o_2;
	public final boolean p;
	public ExecutorService q;

	public BillingClientImpl(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
		this.b = version;
		this.p = enablePendingPurchases;
		this.e = context;
		this.d = new PurchasesReceiver(listener);
		context.registerReceiver(this.d, new IntentFilter(PURCHASES_UPDATED), Context.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * Only a connected client returns at once; one that is connecting or closed binds again,
	 * whereas the library answers those states with an error without binding.
	 */
	@Override
	public void a(BillingClientStateListener listener) {
		if (b()) {
			listener.onBillingSetupFinished(BillingResults.k);
			return;
		}
		this.a = 1;
		this.g = new ServiceConnection(this, listener);
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		if (!this.e.bindService(intent, this.g, Context.BIND_AUTO_CREATE)) {
			zza.zzk("BillingClient", "Connection to Billing service is blocked.");
			this.a = 0;
			this.g = null;
			listener.onBillingSetupFinished(BillingResults.a(3, "Billing service unavailable on device."));
		}
	}

	public boolean b() {
		return this.a == 2 && this.f != null && this.g != null;
	}

	public Handler c() {
		return this.c_4;
	}

	/** Reports a purchase flow that did not start, with no purchases. */
	public void d(BillingResult result) {
		this.d.listener.onPurchasesUpdated(result, null);
	}

	/** The result for a request that could not be started. */
	public BillingResult e() {
		return (this.a == 0 || this.a == 3) ? BillingResults.l : BillingResults.a(6, "Request could not be started.");
	}

	/**
	 * Submits the callable, and at the timeout cancels it if it is still running and runs
	 * onTimeout, when given, on the handler. Null when it cannot be submitted.
	 */
	public Future f(Callable callable, long timeoutMs, Runnable onTimeout, Handler handler) {
		if (this.q == null) {
			this.q = Executors.newSingleThreadExecutor();
		}
		try {
			Future future = this.q.submit(callable);
			handler.postDelayed(() -> {
				if (!future.isDone() && !future.isCancelled()) {
					future.cancel(true);
					zza.zzk("BillingClient", "Async task is taking too long, cancel it!");
					if (onTimeout != null) {
						onTimeout.run();
					}
				}
			}, timeoutMs);
			return future;
		}
		catch (Exception exception) {
			zza.zzk("BillingClient", "Async task throws exception " + exception);
			return null;
		}
	}

	/** Receives the purchase screen's answers and hands them to the purchases listener. */
	public class PurchasesReceiver extends BroadcastReceiver {
		final PurchasesUpdatedListener listener;

		PurchasesReceiver(PurchasesUpdatedListener listener) {
			this.listener = listener;
		}

		/** Stops receiving. */
		public void a() {
			BillingClientImpl.this.e.unregisterReceiver(this);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle extras = intent.getExtras();
			BillingResult result = BillingResults.a(extras);
			List<Purchase> purchases = new ArrayList<>();
			try {
				if (result.a == 0 && intent.hasExtra("INAPP_PURCHASE_DATA")) {
					purchases.add(new Purchase(intent.getStringExtra("INAPP_PURCHASE_DATA"), intent.getStringExtra("INAPP_DATA_SIGNATURE")));
				}
			}
			catch (JSONException exception) {
				zza.zzk("BillingClient", "Could not decode the purchase: " + exception);
				result = BillingResults.a(6, "Could not decode the purchase.");
			}
			this.listener.onPurchasesUpdated(result, purchases);
		}
	}
}
