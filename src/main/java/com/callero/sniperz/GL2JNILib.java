/*
 * Declares static entry points for activity lifecycle, touch input, rendering, OS events,
 * UI-thread callbacks and download progress, all implemented in the GL2JNI native library; the
 * store reports billing outcomes through nativeOnOSEvent.
 */
package com.callero.sniperz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GL2JNILib {
	static {
		// Runs once when the class is initialized, so the library is loaded before any native
		// method here can be called.
		System.loadLibrary("GL2JNI");
	}

	public static native void nativeOnActivityCreate(Activity activity, Bundle savedInstanceState, String location, String obbLocation, String dataSourcePathDir);

	public static native void nativeOnActivityDestroy(Activity activity);

	public static native void nativeOnActivityPause(Activity activity);

	public static native void nativeOnActivityResume(Activity activity);

	public static native void nativeOnActivitySaveInstanceState(Activity activity, Bundle outState);

	public static native void nativeOnActivityStart(Activity activity);

	public static native void nativeOnActivityStop(Activity activity);

	public static native void nativeOnActivityTouchEvent(long nativePrivateData, int action, float x, float y, long timeNs);

	public static native void nativeOnRenderSurfaceChanged(int width, int height);
	public static native void nativeOnRenderDrawFrame();
	public static native void nativePrepareRespack(String assetbundle);

	/**
	 * The store sends "iap.purchase" or "iap.restored" as event, the SKU or an empty string as
	 * key, and a numeric status as value.
	 */
	public static native void nativeOnOSEvent(String event, String key, long value);

	public static native void nativeOnActivityWindowFocusChanged(Activity activity, boolean hasFocus);

	public static native void nativeOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	public static native void nativeRunOnUiThread(long callback);

	/**
	 * callback is a long handle passed back unchanged to native code, the same kind of value the
	 * progress and failure calls take.
	 */
	public static native void nativeOnAsyncDownloadComplete(long callback, String url, String filename);

	public static native void nativeOnAsyncDownloadFailed(long callback, String url, int statusCode, String status);

	public static native void nativeOnAsyncDownloadProgress(long callback, String url, int received, int total);
}
