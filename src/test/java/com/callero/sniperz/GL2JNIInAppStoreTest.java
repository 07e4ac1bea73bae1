/*
 * Exercises the in-app store the activity creates, against the billing stubs and the static
 * InAppBillingService.INSTANCE. Each test starts connected with the recorded native calls cleared,
 * so events() holds only its own engine reports as '(name, sku, code)' strings. settle() drains
 * the client's executor and the main looper in turn, because service answers are posted to the
 * main thread and may start more requests.
 */
package com.callero.sniperz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import c.a.a.a.BillingClientImpl;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.InAppBillingService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The store's jobs, as GL2JNIActivity creates the store. The test plays the engine (calling the
 * store) and the host (running the billing client's work, answering the purchase screen).
 */
@RunWith(RobolectricTestRunner.class)
public class GL2JNIInAppStoreTest {

	private ActivityController<GL2JNIActivity> controller;
	private GL2JNIInAppStore store;

	@Before
	public void startActivity() throws Exception {
		controller = Robolectric.buildActivity(GL2JNIActivity.class).setup();
		store = controller.get().mInAppStore;
		settle();
		ShadowGL2JNILib.calls.clear();
	}

	@After
	public void endActivity() {
		for (String token : Arrays.asList("t-coins", "t-gems")) {
			// INSTANCE outlives each test, so owned tokens that tests add are consumed here.
			InAppBillingService.INSTANCE.consumePurchase(token);
		}
		if (!controller.get().isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	private BillingClientImpl client() throws Exception {
		Field field = GL2JNIInAppStore.class.getDeclaredField("mBillingClient");
		field.setAccessible(true);
		return (BillingClientImpl) field.get(store);
	}

	/** Lets the billing client's executor finish and the main thread handle what it posted. */
	private void settle() throws Exception {
		// Three rounds allow for chains, e.g. a products answer that starts a purchases query.
		for (int round = 0; round < 3; round++) {
			if (client().q != null) {
				// On the one-thread executor this empty task ends only after all work queued
				// before it; the 10 s bound stops a stuck task from hanging the test.
				client().q.submit(() -> null).get(10, TimeUnit.SECONDS);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private List<String> events() {
		List<String> events = new ArrayList<>();
		for (String call : ShadowGL2JNILib.calls) {
			if (call.startsWith("nativeOnOSEvent(")) {
				events.add(call.substring("nativeOnOSEvent".length()));
			}
		}
		return events;
	}

	private void loadProducts() throws Exception {
		store.setProductIds("coins,gems");
		store.update();
		settle();
	}

	/** Buys a loaded sku and answers the purchase screen that the store started. */
	private void answerPurchaseScreen(String sku, int resultCode, Intent data) throws Exception {
		store.buyItem(sku);
		// buyItem must start the proxy with a BUY_INTENT and report nothing until the screen
		// answers.
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(ProxyBillingActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.hasExtra("BUY_INTENT"));
		assertEquals(new ArrayList<String>(), events());
		ProxyBillingActivity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, started).create().get();
		// 100 is the proxy's request code; its result goes out as the PURCHASES_UPDATED broadcast
		// the client receives.
		shadowOf(proxy).callOnActivityResult(100, resultCode, data);
		settle();
		assertTrue(proxy.isFinishing());
	}

	@Test
	public void connectsAndReconnectsAfterADisconnect() throws Exception {
		assertTrue(store.clientReady());
		// A disconnect nulls the client's service and sets its state to 0, leaving the store
		// unready until update() reconnects.
		client().g.onServiceDisconnected(null);
		assertFalse(store.clientReady());
		store.update();
		settle();
		assertTrue(store.clientReady());

		IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> new GL2JNIInAppStore(null));
		assertEquals("Please provide a valid Context.", error.getMessage());
	}

	@Test
	public void loadsEachProductIdAndRefusesAnEmptyOne() throws Exception {
		loadProducts();
		assertTrue(store.productSkusLoaded());
		assertEquals("LoadProducts: OK, cnt=2", ShadowLog.getLogsForTag(GL2JNIInAppStore.TAG).get(0).msg);

		// The empty entry between the two commas is expected to make loadProducts throw.
		store.setProductIds("coins,,gems");
		assertThrows(IllegalArgumentException.class, () -> store.loadProducts());
	}

	@Test
	public void buyReportsEachOutcomeAndStartsThePurchaseScreen() throws Exception {
		// Before products load a buy reports 1; after, the unknown sku gold reports 3.
		store.buyItem("coins");
		loadProducts();
		store.buyItem("gold");
		assertEquals(Arrays.asList("(iap.purchase, coins, 1)", "(iap.purchase, gold, 3)"), events());

		ShadowGL2JNILib.calls.clear();
		// With RESULT_CANCELED and no data the proxy broadcasts RESPONSE_CODE 1, which reaches the
		// engine as 2 with an empty sku.
		answerPurchaseScreen("coins", Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("(iap.purchase, , 2)"), events());

		ShadowGL2JNILib.calls.clear();
		// With gems already owned, the buy reports 4 with no sku, then 3 for gems.
		InAppBillingService.INSTANCE.addOwned("{\"productId\":\"gems\",\"purchaseToken\":\"t-gems\"}", "c2ln");
		store.buyItem("gems");
		assertEquals(Arrays.asList("(iap.purchase, , 4)", "(iap.purchase, gems, 3)"), events());
	}

	@Test
	public void refusesADeliveredPurchaseWhoseSignatureDoesNotVerify() throws Exception {
		loadProducts();
		// RESPONSE_CODE 0 with purchase data makes the client's receiver build a Purchase, so the
		// refusal comes from the signature check, not the billing result.
		Intent data = new Intent().putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"gems\",\"purchaseToken\":\"t-new\"}")
				.putExtra("INAPP_DATA_SIGNATURE", "c2ln");
		answerPurchaseScreen("gems", Activity.RESULT_OK, data);
		assertEquals(Arrays.asList("(iap.purchase, gems, 3)"), events());
		assertTrue(ShadowLog.getLogsForTag(GL2JNIInAppStore.TAG).stream().anyMatch(log -> log.msg.startsWith("Invalid signature on purchase")));
	}

	@Test
	public void restoresEachOwnedPurchaseOnceProductsLoad() throws Exception {
		InAppBillingService.INSTANCE.addOwned("{\"productId\":\"coins\",\"purchaseToken\":\"t-coins\"}", "c2ln");
		InAppBillingService.INSTANCE.addOwned("{\"productId\":\"gems\",\"purchaseToken\":\"t-gems\"}", "c2ln");
		// Each owned purchase is reported once, in the order added, when products load.
		loadProducts();
		assertEquals(Arrays.asList("(iap.purchase, coins, 3)", "(iap.purchase, gems, 3)"), events());
	}

	@Test
	public void destroyUnbindsTheServiceAndLaterCallsReportNothing() throws Exception {
		store.setProductIds("coins,gems");
		android.content.ServiceConnection connection = client().g;
		controller.pause().stop().destroy();
		// Robolectric lists connections unbound from the application, so this shows the store
		// unbound the one it bound.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(connection));
		assertNull(client().g);

		store.restorePurchases();
		settle();
		assertEquals(new ArrayList<String>(), events());
	}
}
