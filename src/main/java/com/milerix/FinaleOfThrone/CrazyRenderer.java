/*
 * Drives native rendering from a GL surface at a capped frame rate and forwards surface, touch,
 * key and text events to JNI. The frame interval is static, so every renderer shares it; setFrame
 * and setAnimationInterval both store it in nanoseconds. onSurfaceCreated picks first-time native
 * setup or a resume from JNI.isInitActivity.
 */
package com.milerix.FinaleOfThrone;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CrazyRenderer implements GLSurfaceView.Renderer {
	private static final long NANOSECONDSPERSECOND = 1000000000L;
	private static final long NANOSECONDSPERMILLISECOND = 1000000L;
	public static int FRAMEPERSECOND = 60;
	/**
	 * At 60 frames per second this is 1.0/60*1e9, truncated to 16666666 ns.
	 */
	private static long animationInterval = (long) (1.0 / FRAMEPERSECOND * NANOSECONDSPERSECOND);
	private long last;

	public CrazyRenderer() {
		super();
	}
	public static void setFrame(int framePerSecond){
		FRAMEPERSECOND = framePerSecond;
		animationInterval = (long) (1.0 / FRAMEPERSECOND * NANOSECONDSPERSECOND);
	}

	public void onDrawFrame(GL10 gl) {
		long now = System.nanoTime();
		// last holds the previous frame's start time, so interval runs from frame start to frame
		// start.
		long interval = now - last;
		JNI.Render();
		if (interval < animationInterval) {

			try {
				// Sleeps twice the remaining time in whole milliseconds: with an interval of
				// 10000000 ns, (6666666*2)/1000000 gives 13 ms.
				Thread.sleep((animationInterval - interval) * 2
						/ NANOSECONDSPERMILLISECOND);
			} catch (Exception e) {
			}

		}

		last = now;

	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Log.i("CrazyRenderer", "onSurfaceChanged=========w,h");

		//使游戏永远为横屏
		if (width < height) {
			return;
		}
		JNI.onResize(width, height);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Log.i("CrazyRenderer", "onSurfaceChanged=========EGLConfig");

		// False on a first start, so native code is set up; when true, as after unpackOnSDCard
		// finds no card, it only resumes.
		if (!JNI.isInitActivity) {
			JNI.Init();
			JNI.onCreate();
		} else {
			JNI.onResume();
		}

		// Gives the first onDrawFrame a real start time to measure against.
		last = System.nanoTime();

	}

	public void handleOnPause() {
		Log.i("CrazyRenderer", "On Pause");
		JNI.onPause();

	}

	public void handleOnResume() {
		Log.i("CrazyRenderer", "On Resume");

	}

	public void handleTouchDown(int finger, int x[], int y[]) {
		JNI.OnTouchDown(finger, x, y);
	}

	public void handleTouchUp(int finger, int x[], int y[]) {
		JNI.OnTouchUp(finger, x, y);
	}

	public void handleTouchMove(int finger, int x[], int y[]) {
		JNI.OnTouchMove(finger, x, y);
	}

	public void handleKeyDown(int keyCode) {
		JNI.onKeyDown(keyCode);

	}

	public static void setAnimationInterval(double interval) {
		// interval is in seconds: 0.02 becomes 20000000 ns.
		animationInterval = (long) (interval * NANOSECONDSPERSECOND);
	}

	public String getContentText() {
		return JNI.getContentText();
	}
	
	public void  setContentText(String str){
		JNI.setContentText(str);
	}

	public void handleInsertText(String text) {
		Log.i("CrazyRenderer", "gl renederer handle insert text");
		JNI.handleInsertText(text);
	}

	public void handleDeleteBackward() {
		JNI.handleDeleteBackward();
	}
}
