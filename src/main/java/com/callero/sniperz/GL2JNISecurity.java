/*
 * Every refusal, from empty input to a thrown exception, logs one warning under GL2JNISecurity and
 * returns false, so callers see only a yes or no. The key is decoded afresh on each call.
 */
package com.callero.sniperz;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase was signed by the store with the game's key.
 */
public class GL2JNISecurity {

	private static final String TAG = "GL2JNISecurity";

	/**
	 * The game's base64 X.509 RSA public key from the store's console. It is not part of this
	 * source, and while it is empty every purchase is refused.
	 */
	private static final String BASE64_PUBLIC_KEY = "";

	/**
	 * True only when signature is the SHA1withRSA signature of signedData under the game's key.
	 */
	public static boolean verifyPurchase(String signedData, String signature) {
		// Checked before any crypto work, so empty input is refused with one log line and no
		// exception.
		if (TextUtils.isEmpty(BASE64_PUBLIC_KEY) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
			Log.w(TAG, "Purchase verification failed: missing key, data or signature.");
			return false;
		}
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(BASE64_PUBLIC_KEY, Base64.DEFAULT)));
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(key);
			verifier.update(signedData.getBytes());
			if (verifier.verify(Base64.decode(signature, Base64.DEFAULT))) {
				return true;
			}
			Log.w(TAG, "Signature verification failed.");
		}
		catch (Exception exception) {
			Log.w(TAG, "Purchase verification failed: " + exception);
		}
		return false;
	}
}
