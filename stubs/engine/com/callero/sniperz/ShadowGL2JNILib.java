/*
 * Stand-in for the native engine libGL2JNI (renderer and game), which is not rebuilt here: a
 * Robolectric shadow of GL2JNILib. Each native that the Java code calls records its name and
 * arguments, in order, and logs the same line.
 */
package com.callero.sniperz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric, calls to GL2JNILib's static methods run these bodies in place of native code,
 * so nothing is rendered or simulated.
 */
@Implements(GL2JNILib.class)
public class ShadowGL2JNILib {

	/** Every call so far as "name(arg, ...)", oldest first; tests read and clear it. */
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

	private static void record(String name, Object... args) {
		StringBuilder line = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			// An Activity is written as its class's simple name rather than a toString with a hash
			// code, so lines match across runs; a null prints "null".
			Object arg = (args[i] instanceof Activity) ? args[i].getClass().getSimpleName() : args[i];
			line.append((i == 0) ? "" : ", ").append(arg);
		}
		calls.add(line.append(')').toString());
		Log.i("GL2JNI", line.toString());
	}

	@Implementation
	protected static void nativeOnActivityCreate(Activity activity, Bundle savedInstanceState, String location, String obbLocation, String dataSourcePathDir) {
		record("nativeOnActivityCreate", activity, savedInstanceState, location, obbLocation, dataSourcePathDir);
	}

	@Implementation
	protected static void nativeOnActivityDestroy(Activity activity) {
		record("nativeOnActivityDestroy", activity);
	}

	@Implementation
	protected static void nativeOnActivityPause(Activity activity) {
		record("nativeOnActivityPause", activity);
	}

	@Implementation
	protected static void nativeOnActivityResume(Activity activity) {
		record("nativeOnActivityResume", activity);
	}

	@Implementation
	protected static void nativeOnActivitySaveInstanceState(Activity activity, Bundle outState) {
		record("nativeOnActivitySaveInstanceState", activity, outState);
	}

	@Implementation
	protected static void nativeOnActivityStart(Activity activity) {
		record("nativeOnActivityStart", activity);
	}

	@Implementation
	protected static void nativeOnActivityStop(Activity activity) {
		record("nativeOnActivityStop", activity);
	}

	@Implementation
	protected static void nativeOnActivityTouchEvent(long nativePrivateData, int action, float x, float y, long timeNs) {
		record("nativeOnActivityTouchEvent", nativePrivateData, action, x, y, timeNs);
	}

	@Implementation
	protected static void nativeOnRenderSurfaceChanged(int width, int height) {
		// A call with width 1080 and height 1920 is stored as "nativeOnRenderSurfaceChanged(1080,
		// 1920)".
		record("nativeOnRenderSurfaceChanged", width, height);
	}

	@Implementation
	protected static void nativeOnRenderDrawFrame() {
		record("nativeOnRenderDrawFrame");
	}

	@Implementation
	protected static void nativeOnOSEvent(String event, String key, long value) {
		record("nativeOnOSEvent", event, key, value);
	}

	@Implementation
	protected static void nativeOnActivityWindowFocusChanged(Activity activity, boolean hasFocus) {
		record("nativeOnActivityWindowFocusChanged", activity, hasFocus);
	}

	@Implementation
	protected static void nativeOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		record("nativeOnActivityResult", activity, requestCode, resultCode, data);
	}
}
