/*
 * Drives one activity through its whole lifecycle under Robolectric and checks, from the recorded
 * native calls, that the engine hears each step in order and gets one touch with its time scaled
 * to nanoseconds.
 */
package com.callero.sniperz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: runs GL2JNIActivity from create to destroy against the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GL2JNIActivityTest {

	@Test
	public void handsLifecycleAndTouchesToTheEngineAndConnectsTheStore() {
		// The recorded call list is static, so it is cleared before the activity is built.
		ShadowGL2JNILib.calls.clear();
		ActivityController<GL2JNIActivity> controller = Robolectric.buildActivity(GL2JNIActivity.class).create().start().resume();
		// Idling the main looper lets the store's billing connection complete before clientReady
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		GL2JNIActivity activity = controller.get();
		assertTrue(activity.mInAppStore.clientReady());

		ViewGroup content = activity.findViewById(android.R.id.content);
		content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 7, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
		controller.pause().stop().destroy();

		List<String> names = new ArrayList<>();
		for (String call : ShadowGL2JNILib.calls) {
			names.add(call.substring(0, call.indexOf('(')));
		}
		assertEquals(Arrays.asList("nativeOnActivityCreate", "nativeOnActivityStart", "nativeOnActivityResume", "nativeOnActivityTouchEvent",
				"nativeOnActivityPause", "nativeOnActivityStop", "nativeOnActivityDestroy"), names);
		// Action 0 is ACTION_DOWN, the private data is still 0, and event time 7 ms becomes
		// 7000000.
		assertEquals("nativeOnActivityTouchEvent(0, 0, 10.0, 20.0, 7000000)", ShadowGL2JNILib.calls.get(3));
	}
}
