/*
 * Each hook runs on a fixed thread: GLSurfaceView calls the engine's resize and draw hooks on its
 * OpenGL ES 2 render thread, while touches and lifecycle calls reach the engine on the UI thread.
 * Lifecycle calls are forwarded after the framework's own handling, except destroy, which tells
 * the engine first. The store exists only after the engine hears of creation, and it is shut down
 * before the engine hears of destruction.
 */
package com.callero.sniperz;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The launcher activity. It shows the engine's GL view, hands each lifecycle callback and touch to
 * the native engine, and creates the in-app store that the engine calls.
 */
public class GL2JNIActivity extends Activity {

	/** The engine's private-data handle, set by the engine; 0 until it does. */
	public long mNativePrivateData = 0;
	/**
	 * Null until the end of onCreate; onDestroy calls it without a check.
	 */
	public GL2JNIInAppStore mInAppStore;
	private GLSurfaceView mView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mView = new GLSurfaceView(this);
		mView.setEGLContextClientVersion(2);
		mView.setRenderer(new GLSurfaceView.Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				GL2JNILib.nativeOnRenderSurfaceChanged(width, height);
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				GL2JNILib.nativeOnRenderDrawFrame();
			}
		});
		mView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// getEventTime is in milliseconds, so multiplying by 1000000 hands the engine
				// nanoseconds: a touch at 7 ms arrives as 7000000.
				GL2JNILib.nativeOnActivityTouchEvent(mNativePrivateData, event.getAction(), event.getX(), event.getY(), event.getEventTime() * 1000000L);
				// Consuming every event, ACTION_DOWN included, keeps the rest of each gesture
				// coming to this listener.
				return true;
			}
		});
		setContentView(mView);
		// The OBB folder is null while shared storage is unavailable.
		File obbDir = getObbDir();
		GL2JNILib.nativeOnActivityCreate(this, savedInstanceState, getApplicationInfo().sourceDir, (obbDir == null) ? null : obbDir.getAbsolutePath(), getFilesDir().getAbsolutePath());
		mInAppStore = new GL2JNIInAppStore(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		GL2JNILib.nativeOnActivityStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The GL thread resumes before the engine is told, and in onPause it pauses before the
		// engine is told.
		mView.onResume();
		GL2JNILib.nativeOnActivityResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mView.onPause();
		GL2JNILib.nativeOnActivityPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GL2JNILib.nativeOnActivityStop(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		GL2JNILib.nativeOnActivitySaveInstanceState(this, outState);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		GL2JNILib.nativeOnActivityWindowFocusChanged(this, hasFocus);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GL2JNILib.nativeOnActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		mInAppStore.onDestroy();
		GL2JNILib.nativeOnActivityDestroy(this);
		super.onDestroy();
	}
}
