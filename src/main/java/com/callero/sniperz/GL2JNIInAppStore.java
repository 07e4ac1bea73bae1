/*
 * Connects a billing client as soon as the store is built and tracks whether it is ready through
 * the setup and disconnect callbacks, while update() reconnects or starts the product query one
 * step per call. Product ids arrive as a comma-separated string; loadProducts queries their
 * details, and onSkuDetailsResponse stores them and then calls restorePurchases, whose immediate
 * result goes to a() and on to handlePurchase. buyItem starts the purchase screen for a loaded
 * SKU, and new purchases come back through onPurchasesUpdated. handlePurchase checks the
 * signature, then consumes, acknowledges or reports each purchase, and outcomes reach native code
 * through GL2JNILib.nativeOnOSEvent.
 */
package com.callero.sniperz;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import c.a.a.a.AcknowledgeCallable;
import c.a.a.a.AcknowledgeParams;
import c.a.a.a.AcknowledgeTimeoutTask;
import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.BillingResults;
import c.a.a.a.BuyIntentCallable;
import c.a.a.a.ConsumeParams;
import c.a.a.a.ConsumeCallable;
import c.a.a.a.ConsumeTimeoutTask;
import c.a.a.a.PurchasesUpdatedListener;
import c.a.a.a.QueryPurchasesCallable;
import c.a.a.a.QueryPurchasesTimeoutTask;
import c.a.a.a.QuerySkuDetailsCallable;
import c.a.a.a.ServiceConnection;
import c.a.a.a.SkuDetailsResponseListener;
import c.a.a.a.SkuDetailsTimeoutTask;
import c.a.a.a.SkuRequest;
import c.a.a.a.BuyIntentSimpleCallable;
import c.a.b.a.StringHelper;
import c.c.a.AcknowledgeListener;
import c.c.a.ConsumeResponseListener;
import c.c.a.QueryPurchasesListener;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.internal.play_billing.zzp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GL2JNIInAppStore implements BillingClientStateListener, PurchasesUpdatedListener, SkuDetailsResponseListener {

	/**
	 * Read in buyItem both to start the purchase screen and to look for a PROXY_PACKAGE extra on
	 * the activity's launch intent.
	 */
	private WeakReference<GL2JNIActivity> mActivity;
	/**
	 * Becomes true only when onBillingSetupFinished gets code 0, and onBillingServiceDisconnected
	 * clears it; buyItem and restorePurchases start no billing request while it is false.
	 */
	private boolean mClientReady = false;
	/**
	 * Comma-separated ids: "gold,gems" is queried as two SKUs. While null, loadProducts returns
	 * before any query, and null or empty makes buyItem report 1 and restorePurchases only log.
	 */
	private String mProductIds = null;
	/**
	 * Filled from the last successful detail query; buyItem matches against it by a(), and
	 * update() asks for a new query while it is empty.
	 */
	private List<SkuDetails> mProductSkus = new ArrayList<>();
	/**
	 * SKUs that handlePurchase acknowledges instead of consuming; every SKU not listed here is
	 * consumed.
	 */
	private List<String> mNonconsumeableIds = new ArrayList<>();
	/**
	 * Stays true while a connection attempt is pending so update() does not start a second one;
	 * both the setup and the disconnect callback clear it.
	 */
	private boolean mConnecting = false;
	/**
	 * Set by update() before loadProducts and cleared in onSkuDetailsResponse, so only one product
	 * query runs at a time.
	 */
	private boolean mLoadingProducts = false;
	private final BillingClient mBillingClient;
	public static final String TAG = "JayJ";

	public GL2JNIInAppStore(GL2JNIActivity activity) {
		mActivity = new WeakReference<GL2JNIActivity>(activity);
		// The check runs before the billing client is built, so a null activity never reaches
		// BillingClientImpl.
		if (activity == null) {
			throw new IllegalArgumentException("Please provide a valid Context.");
		}

		// This object is passed in as the purchases listener, so completed purchases arrive at
		// onPurchasesUpdated.
		mBillingClient = new BillingClientImpl(null, true, activity, this);
		// Set before a(this) so that an update() call made before setup finishes does not start
		// another connection.
		mConnecting = true;
		mBillingClient.a(this);
	}

	private void handlePurchase(Purchase purchase, boolean fromRestore) {
		// A missing purchaseState defaults to 1 and counts as purchased; only a value of exactly 4
		// skips the purchase, and in that case no event is sent.
		boolean purchased = purchase.c.optInt("purchaseState", 1) != 4;
		if (purchased) {
			List<String> skulist = new ArrayList<>();
			// A "productIds" array takes precedence over a single "productId"; only the first
			// entry becomes main_sku, which drives every decision and event below.
			if (purchase.c.has("productIds")) {
				JSONArray productIds = purchase.c.optJSONArray("productIds");
				if (productIds != null) {
					for (int i = 0; i < productIds.length(); i++) {
						skulist.add(productIds.optString(i));
					}
				}
			}
			else if (purchase.c.has("productId")) {
				skulist.add(purchase.c.optString("productId"));
			}
			String main_sku = skulist.get(0);

			if (this.isSignatureValid(purchase)) {
				// Example: with non-consumables set to "premium", a purchase of "coins" is
				// consumed and a purchase of "premium" goes to the acknowledge branch.
				boolean consumeable = !this.mNonconsumeableIds.contains(main_sku);
				if (consumeable) {
					String token = purchase.a();
					if (token == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}

					ConsumeParams consumeParams = new ConsumeParams();
					consumeParams.a = token;
					final ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener(main_sku);
					BillingClientImpl billingClient = (BillingClientImpl) this.mBillingClient;

					// A null result means the consume request is running and will report through the listener
					BillingResult result = !billingClient.b() ? BillingResults.l : (billingClient.f(new ConsumeCallable(billingClient, consumeParams, consumeResponseListener), 30000L, new ConsumeTimeoutTask(consumeResponseListener, consumeParams), billingClient.c()) != null) ? null : billingClient.e();

					// result is non-null only when b() was false or f() returned null; the
					// listener then gets that result with the token at once, so every outcome
					// reaches ConsumeResponseListener.
					if (result != null) {
						consumeResponseListener.a(result, consumeParams.a);
					}
				}
				else if (!purchase.c.optBoolean("acknowledged", true)) {
					String token = purchase.a();
					if (token == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}

					AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
					acknowledgeParams.a = token;
					final AcknowledgeListener acknowledgeListener = new AcknowledgeListener(main_sku);
					BillingClientImpl billingClient = (BillingClientImpl) this.mBillingClient;
					BillingResult billingResult;
					// The checks run in order (b() false, empty token, k false), each picking a
					// fixed result; when f() returns a future the method returns and
					// AcknowledgeListener gets the outcome later.
					if (!billingClient.b()) {
						billingResult = BillingResults.l;
					}
					else if (TextUtils.isEmpty(acknowledgeParams.a)) {
						zza.zzk("BillingClient", "Please provide a valid purchase token.");
						billingResult = BillingResults.i;
					}
					else if (!billingClient.k) {
						billingResult = BillingResults.b;
					}
					else if (billingClient.f(new AcknowledgeCallable(billingClient, acknowledgeParams, acknowledgeListener), 30000, new AcknowledgeTimeoutTask(acknowledgeListener), billingClient.c()) == null) {
						billingResult = billingClient.e();
					}
					else {
						return;
					}
					acknowledgeListener.a(billingResult);
				}
				else if (fromRestore) {
					GL2JNILib.nativeOnOSEvent("iap.restored", main_sku, 0);
				}
			}
			else {
				// A failed signature is reported as iap.purchase with 3, the same value buyItem
				// sends after a failed launch.
				GL2JNILib.nativeOnOSEvent("iap.purchase", main_sku, 3);
				Log.e(TAG, "Invalid signature on purchase. Check to make sure your public key is correct.");
			}
		}
	}

	private boolean isSignatureValid(Purchase purchase) {
		// Passes purchase.a and purchase.b unchanged; the result decides whether the purchase is
		// consumed, acknowledged or reported as failed.
		return GL2JNISecurity.verifyPurchase(purchase.a, purchase.b);
	}

	/**
	 * Takes the result of a purchase query: on code 0 every purchase is handled as a restore
	 * (fromRestore true); any other code only logs the message in b. restorePurchases calls it
	 * directly with an immediate result.
	 */
	public void a(BillingResult billingResult, List list) {
		if (billingResult.a == 0) {
			for (Purchase purchase : (List<Purchase>) list) {
				this.handlePurchase(purchase, true);
			}
		} else {
			Log.e(TAG, StringHelper.e("Problem getting purchases: ").append(billingResult.b).toString());
		}
	}

	public void buyItem(String sku) {
		long result;
		// The guard checks the id string, not mProductSkus, so an empty details list passes and
		// ends in result 3 because no SKU matches.
		if (this.mClientReady && this.mProductIds != null && !this.mProductIds.isEmpty()) {
			for (int i = 0; i < this.mProductSkus.size(); i++) {
				// Only the first SKU whose a() equals the requested id is used.
				if (sku.equals(this.mProductSkus.get(i).a())) {
					SkuDetails details = this.mProductSkus.get(i);

					ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
					skuDetailsList.add(details);
					if (skuDetailsList.isEmpty()) {
						throw new IllegalArgumentException("SkuDetails must be provided.");
					}
					for (SkuDetails skuDetails : skuDetailsList) {
						if (skuDetails == null) {
							throw new IllegalArgumentException("SKU cannot be null.");
						}
					}
					if (skuDetailsList.size() > 1) {
						SkuDetails firstDetails = skuDetailsList.get(0);
						String firstType = firstDetails.b();
						for (SkuDetails skuDetails : skuDetailsList) {
							if (firstType.equals("play_pass_subs")) continue;
							String otherType = skuDetails.b();
							if (!otherType.equals("play_pass_subs") && !firstType.equals(otherType)) {
								throw new IllegalArgumentException("SKUs should have the same type.");
							}
						}
						String firstPackage = firstDetails.c();
						for (SkuDetails skuDetails : skuDetailsList) {
							if (firstType.equals("play_pass_subs") || skuDetails.b().equals("play_pass_subs") || firstPackage.equals(skuDetails.c())) continue;
							throw new IllegalArgumentException("All SKUs must have the same package name.");
						}
					}
					BillingFlowParams billingFlowParams = new BillingFlowParams();
					// a is true when the SKU's c() is non-empty, and it decides hasExtraParams
					// below.
					billingFlowParams.a = !skuDetailsList.get(0).c().isEmpty();
					billingFlowParams.f = skuDetailsList;
					billingFlowParams.b = null;
					billingFlowParams.d = null;
					billingFlowParams.c = null;
					billingFlowParams.e = 0;
					billingFlowParams.g = false;
					boolean hasExtraParams = true;

					Activity activity = this.mActivity.get();
					BillingClientImpl billingClient = (BillingClientImpl) this.mBillingClient;

					// Every path through the launch block assigns launchResult before it is read below.
					BillingResult launchResult = null;
					// Set once the purchase screen has been started; failures are reported to the client
					boolean launched = false;
					// Each "break launch" skips the success lines at the end, so launched stays
					// false and the failure goes to d(launchResult).
					launch: {
						if (billingClient.b()) {
							skuDetailsList = new ArrayList<>();
							skuDetailsList.addAll(billingFlowParams.f);

							SkuDetails firstSku = skuDetailsList.get(0);

							String skuType = firstSku.b();

							// A "subs" SKU needs h on the client; otherwise the launch fails with
							// n before any request is made.
							if (skuType.equals("subs") && !billingClient.h) {
								zza.zzk("BillingClient", "Current client doesn't support subscriptions.");
								launchResult = BillingResults.n;
							}
							else {
								// With b, c, d cleared and e 0 and g false above, hasExtraParams
								// depends only on a. Example: a SKU with empty c() sets it false
								// and skips the j check, while a non-empty c() needs j.
								if (!(billingFlowParams.g || billingFlowParams.b != null || billingFlowParams.d != null || billingFlowParams.e != 0 || billingFlowParams.a)) {
									hasExtraParams = false;
								}
								if (hasExtraParams && !billingClient.j) {
									zza.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
									launchResult = BillingResults.g;
								}
								else if (skuDetailsList.size() > 1 && !billingClient.o_2) {
									zza.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
									launchResult = BillingResults.o;
								}
								else {
									int i1;
									// Builds a "first, second" list from each SKU's string form
									// for logging; no ", " is added after the last one.
									String skuListString = "";
									for (i1 = 0; i1 < skuDetailsList.size(); ++i1) {
										String prefix = String.valueOf(skuListString);
										String skuString = String.valueOf(skuDetailsList.get(i1));
										skuListString = StringHelper.m(new StringBuilder(prefix.length() + skuString.length()), prefix, skuString);
										if (i1 >= skuDetailsList.size() - 1) continue;
										skuListString = skuListString.concat(", ");
									}

									String skuListText = String.valueOf(skuListString);
									zza.zzj("BillingClient", StringHelper.c(new StringBuilder(skuListText.length() + 41 + skuType.length()), "Constructing buy intent for ", skuListText, ", item type: ", skuType));

									Callable callable;
									Handler handler;
									// With j a full extras Bundle goes to BuyIntentCallable;
									// without it BuyIntentSimpleCallable gets only the SKU and its
									// type.
									if (billingClient.j) {
										Bundle bundle = zza.zze(billingFlowParams, billingClient.k, billingClient.p, billingClient.b);
										int counter = 0;
										ArrayList skuDetailTokens = new ArrayList();
										ArrayList offerTokens = new ArrayList();
										ArrayList offerIds = new ArrayList();
										ArrayList offerTypes = new ArrayList();
										ArrayList serializedDocids = new ArrayList();
										boolean hasTokens = false;
										boolean hasOfferIds = false;
										boolean hasDocids = false;
										boolean hasOfferTypes = false;
										// Each list gets one entry per SKU, empty ones included,
										// so indexes stay aligned; the has* flags record whether
										// any entry is non-empty and decide which lists go into
										// the bundle.
										while (counter < skuDetailsList.size()) {
											SkuDetails details2 = skuDetailsList.get(counter);
											if (!details2.b.optString("skuDetailsToken").isEmpty()) {
												skuDetailTokens.add(details2.b.optString("skuDetailsToken"));
											}
											String offerTokenJson = details2.a;
											String offerToken = "";
											// If details2.a does not parse as JSON, the offer
											// token stays empty and that SKU counts as having
											// none.
											try {
												offerToken = new JSONObject(offerTokenJson).optString("offer_id_token");
											}
											catch (JSONException unused) {
											}
											String offerId = details2.b.optString("offer_id");
											int offerType = details2.b.optInt("offer_type");
											String offerDocid = details2.b.optString("serializedDocid");
											offerTokens.add(offerToken);
											boolean hasToken = !TextUtils.isEmpty(offerToken);
											hasTokens |= hasToken;
											offerIds.add(offerId);
											boolean hasOfferId = !TextUtils.isEmpty(offerId);
											hasOfferIds |= hasOfferId;
											offerTypes.add(offerType);
											boolean hasOfferType = (offerType != 0);
											hasOfferTypes |= hasOfferType;
											boolean hasDocid = !TextUtils.isEmpty(offerDocid);
											hasDocids |= hasDocid;
											serializedDocids.add(offerDocid);
											++counter;
										}
										if (!skuDetailTokens.isEmpty()) {
											bundle.putStringArrayList("skuDetailsTokens", skuDetailTokens);
										}
										// An offer token needs m on the client; otherwise the
										// launch fails with h before any request is sent.
										if (hasTokens) {
											if (!billingClient.m) {
												launchResult = BillingResults.h;
												break launch;
											}
											bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
										}
										if (hasOfferIds) {
											bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
										}
										if (hasOfferTypes) {
											bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
										}
										if (hasDocids) {
											bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
										}
										boolean hasPackageName = !TextUtils.isEmpty(firstSku.c());
										if (hasPackageName) {
											bundle.putString("skuPackageName", firstSku.c());
										}
										if (!TextUtils.isEmpty(null)) {
											bundle.putString("accountName", null);
										}
										// SKUs after the first travel as parallel id and type
										// lists; the first SKU is given to the callable on its
										// own.
										if (skuDetailsList.size() > 1) {
											ArrayList additionalSkus = new ArrayList(skuDetailsList.size() - 1);
											ArrayList additionalSkuTypes = new ArrayList(skuDetailsList.size() - 1);
											i1 = 1;
											while (i1 < skuDetailsList.size()) {
												SkuDetails skuDetails2 = skuDetailsList.get(i1);
												additionalSkus.add(skuDetails2.a());
												additionalSkuTypes.add(skuDetailsList.get(i1).b());
												++i1;
											}
											bundle.putStringArrayList("additionalSkus", additionalSkus);
											bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
										}
										// A PROXY_PACKAGE extra on the activity's launch intent is
										// forwarded together with its versionName; if the package
										// manager cannot find it, a fixed text is stored in its
										// place and the launch goes on.
										if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
											String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
											bundle.putString("proxyPackage", proxyPackage);
											try {
												bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
											} catch (PackageManager.NameNotFoundException unused) {
												bundle.putString("proxyPackageVersion", "package not found");
											}
										}
										int apiVersion;
										// Example: with n set and a non-empty package name the
										// version is 15; without n but with k it is 9; otherwise 7
										// or 6 depending on g.
										if (billingClient.n && (hasPackageName)) {
											apiVersion = 15;
										}
										else if (billingClient.k) {
											apiVersion = 9;
										}
										else {
											apiVersion = (billingFlowParams.g) ? 7 : 6;
										}
										callable = new BuyIntentCallable(billingClient, apiVersion, firstSku, skuType, billingFlowParams, bundle);
										handler = billingClient.c_4;
									}
									else {
										callable = new BuyIntentSimpleCallable(billingClient, firstSku, skuType);
										handler = billingClient.c_4;
									}
									// No timeout task is given; the get below waits the same 5000
									// ms and turns an overrun into TimeoutException.
									Future future = billingClient.f(callable, 5000L, null, handler);

									try {
										Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
										int responseCode = zza.zza(bundle, "BillingClient");
										String debugMessage = zza.zzh(bundle, "BillingClient");
										// A non-zero code in the bundle becomes the launch result
										// together with the bundle's debug message.
										if (responseCode != 0) {
											zza.zzk("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
											launchResult = new BillingResult();
											launchResult.a = responseCode;
											launchResult.b = debugMessage;
											break launch;
										}
										// The PendingIntent is wrapped in an Intent for
										// ProxyBillingActivity; the purchase outcome is not read
										// here.
										Intent intent = new Intent(activity, ProxyBillingActivity.class);
										final PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
										intent.putExtra("BUY_INTENT", pendingIntent);
										activity.startActivity(intent);
									}
									catch (TimeoutException | CancellationException timeoutException) {
										int length = String.valueOf(skuListString).length();
										zza.zzk("BillingClient", new StringBuilder(length + 68).append("Time out while launching billing flow: ; for sku: ").append(skuListString).append("; try to reconnect").toString());
										launchResult = BillingResults.m;
										break launch;
									}
									catch (Exception exception) {
										int length2 = String.valueOf(skuListString).length();
										zza.zzk("BillingClient", new StringBuilder(length2 + 69).append("Exception while launching billing flow: ; for sku: ").append(skuListString).append("; try to reconnect").toString());
										launchResult = BillingResults.l;
										break launch;
									}
									// Reached only after startActivity returns; launched then
									// skips the d() call.
									launchResult = BillingResults.k;
									launched = true;
								}
							}
						}
						else {
							launchResult = BillingResults.l;
						}
					}
					// Each failure result is passed to d() on the client before the native event
					// is chosen.
					if (!launched) {
						billingClient.d(launchResult);
					}
					// A zero code returns without an event; any other code leaves the search loop
					// and falls through to result 3.
					if (launchResult.a == 0) {
						return;
					}
					break;
				}
			}
			// Also reached when no loaded SKU matches the requested id.
			result = 3;
		}
		else {
			result = 1;
		}
		GL2JNILib.nativeOnOSEvent("iap.purchase", sku, result);
	}

	@Override
	public void onBillingSetupFinished(BillingResult billingResult) {
		// A failed setup leaves mClientReady false but clears mConnecting, so the next update()
		// tries to connect again.
		if (billingResult.a == 0) {
			this.mClientReady = true;
		}
		this.mConnecting = false;
	}

	/**
	 * Shuts down the client's connection: calls d.a(), detaches the service connection, unbinds,
	 * and stops the executor; any exception is logged and does not escape.
	 */
	public void onDestroy() {
		BillingClientImpl billingClient = (BillingClientImpl) this.mBillingClient;
		try {
			billingClient.d.a();
			if (billingClient.g != null) {
				ServiceConnection serviceConnection = billingClient.g;
				// c and b are written while holding the lock on a, so code that synchronizes on
				// the same object sees both changes together.
				synchronized (serviceConnection.a) {
					serviceConnection.c = null;
					serviceConnection.b = true;
				}
			}
			// The unbind happens only when both g and f are set; f is set to null afterwards
			// either way.
			if (billingClient.g != null && billingClient.f != null) {
				zza.zzj("BillingClient", "Unbinding from service.");
				billingClient.e.unbindService(billingClient.g);
				billingClient.g = null;
			}
			billingClient.f = null;
			ExecutorService executorService = billingClient.q;
			if (executorService != null) {
				// shutdownNow interrupts tasks that are still running, and the field is set to
				// null so the executor is not used again.
				executorService.shutdownNow();
				billingClient.q = null;
			}
		}
		catch (Exception exception) {
			String exceptionValue = String.valueOf(exception);
			zza.zzk("BillingClient", new StringBuilder(exceptionValue.length() + 48).append("There was an exception while ending connection: ").append(exceptionValue).toString());
		}
		finally {
			// In finally, so a becomes 3 even when a step above throws.
			billingClient.a = 3;
		}
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// Code 0 handles each purchase as new (fromRestore false) and ignores a null list; code 1
		// sends 2, code 7 sends 4 and any other code sends 3, all with an empty SKU.
		int responseCode = billingResult.a;
		if (responseCode == 0) {
			if (purchases != null) {
				for (Purchase purchase : purchases) {
					this.handlePurchase(purchase, false);
				}
			}
		}
		else {
			GL2JNILib.nativeOnOSEvent("iap.purchase", "", (responseCode == 1) ? 2 : ((responseCode == 7) ? 4 : 3));
		}
	}

	@Override
	public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> products) {
		// Code 0 replaces the stored details and restores purchases when the list is non-empty; a
		// failure keeps the old list. The loading flag is cleared in both cases, so update()
		// queries again while the list is empty.
		int responseCode = billingResult.a;
		String debugMessage;
		if (responseCode == 0) {
			// Cleared first, so a call with code 0 and a null list, as loadProducts can make,
			// leaves the list empty.
			this.mProductSkus.clear();
			if (products != null && products.size() > 0) {
				this.mProductSkus.addAll(products);
				this.restorePurchases();
			}
			debugMessage = String.format("LoadProducts: OK, cnt=%d", this.mProductSkus.size());
		} else {
			debugMessage = String.format("LoadProducts: failed, err=%d", responseCode);
		}
		Log.d(TAG, debugMessage);
		this.mLoadingProducts = false;
	}

	public void restorePurchases() {
		// Same guard as buyItem; when it fails, no query is made and only a debug line is logged.
		if (this.mClientReady && this.mProductIds != null && !this.mProductIds.isEmpty()) {
			QueryPurchasesListener purchasesResponseListener = new QueryPurchasesListener(this);

			BillingClientImpl billingClient = (BillingClientImpl) this.mBillingClient;
			BillingResult queryResult;
			if (!billingClient.b()) {
				queryResult = BillingResults.l;
			}
			else if (TextUtils.isEmpty("inapp")) {
				zza.zzk("BillingClient", "Please provide a valid SKU type.");
				queryResult = BillingResults.f;
			}
			else {
				// A non-null future means the "inapp" query is running and reports through the
				// listener built with this store; otherwise the immediate result goes to a().
				if (billingClient.f(new QueryPurchasesCallable(billingClient, "inapp", purchasesResponseListener), 30000L, new QueryPurchasesTimeoutTask(purchasesResponseListener), billingClient.c()) != null) {
					return;
				}
				queryResult = billingClient.e();
			}

			this.a(queryResult, zzp.zzg());
		} else {
			Log.d(TAG, "restorePurchases failed, 0");
		}
	}

	public boolean clientReady() {
		return this.mClientReady;
	}

	@Override
	public void onBillingServiceDisconnected() {
		this.mClientReady = false;
		this.mConnecting = false;
	}

	public boolean productSkusLoaded() {
		return this.mProductSkus.size() > 0;
	}

	public void setNonconsumableProductIds(String productIds) {
		// Each call replaces the whole list. Parts are not trimmed, so "a, b" stores " b", which
		// does not match a purchase of "b"; null just empties the list.
		this.mNonconsumeableIds.clear();
		if (productIds != null) {
			String[] skuarray = productIds.split(",");
			this.mNonconsumeableIds.addAll(Arrays.asList(skuarray));
		}
	}

	public void setProductIds(String productIds) {
		// Only stores the string; it does not clear mProductSkus, so new ids are queried only once
		// the list is empty again.
		this.mProductIds = productIds;
	}

	public void update() {
		// Each call does at most one step: while not ready it starts a connection if none is
		// pending, and once ready it starts the product query if needed.
		if (!this.mClientReady) {
			if (!mConnecting) {
				mConnecting = true;
				this.mBillingClient.a(this);
			}
			return;
		}
		if (this.mProductSkus.size() <= 0 && !this.mLoadingProducts) {
			this.mLoadingProducts = true;
			this.loadProducts();
		}
	}

	public void loadProducts() {
		if (this.mProductIds == null) {
			return;
		}
		// split drops trailing empty strings, so "a,b," gives two ids, but "a,,b" gives an empty
		// one and throws below.
		String[] product_array = this.mProductIds.split(",");
		BillingClientImpl billingClient = (BillingClientImpl) this.mBillingClient;

		BillingResult queryResult;

		if (!billingClient.b()) {
			queryResult = BillingResults.l;
		}
		else if (TextUtils.isEmpty("inapp")) {
			zza.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
			queryResult = BillingResults.f;
		}
		else {
			ArrayList skuRequests = new ArrayList();
			for (String productId : product_array) {
				if (TextUtils.isEmpty(productId)) {
					throw new IllegalArgumentException("SKU must be set.");
				}
				skuRequests.add(new SkuRequest(productId));
			}
			QuerySkuDetailsCallable callable = new QuerySkuDetailsCallable(billingClient, "inapp", skuRequests, this);
			// A non-null future means the query is running and will report through the listener
			if (billingClient.f(callable, 30000L, new SkuDetailsTimeoutTask(this), billingClient.c()) != null) {
				return;
			}
			queryResult = billingClient.e();
		}

		// The immediate result comes with a null list, which clears the stored details and the
		// loading flag.
		this.onSkuDetailsResponse(queryResult, null);
	}

}
