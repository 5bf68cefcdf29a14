package com.milerix.FinaleOfThrone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.milerix.engine.ShadowJNI;
import com.unionpay.upomp.tbow.activity.UPOMP;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.function.BooleanSupplier;

/**
 * The device's part for the game's tests: an SD card with room, and the game launched as Android
 * launches it. The game's static state is set back as a new process would have it.
 */
abstract class GameTest {
	ActivityController<CrazyPanda> controller;

	@Before
	public void newProcess() {
		ShadowJNI.calls.clear();
		CrazyPanda.isUnpackOver = false;
		CrazyPanda.isInWebView = false;
		CrazyPanda.mTencent = null;
		JNI.isInitActivity = false;
		JNI.weixinApi = null;
		UPOMP.payResult = null;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
	}

	CrazyPanda launch() {
		controller = Robolectric.buildActivity(CrazyPanda.class).setup();
		return controller.get();
	}

	// Launches the game and waits for its data to unpack, as on a first launch.
	CrazyPanda playing() {
		CrazyPanda game = launch();
		until(() -> CrazyPanda.isUnpackOver);
		ShadowJNI.calls.clear();
		return game;
	}

	CrazyRenderer renderer() {
		return ((CrazyGLSurfaceView) CrazyPanda.activity_.findViewById(R.id.gl_surfaceview)).mRenderer;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Runs the UI thread until done holds, while other threads work.
	static void until(BooleanSupplier done) {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	// Waits for a box whose message starts with text.
	static void waitForBox(String text) {
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith(text));
	}

	static void waitFor(String call) {
		until(() -> ShadowJNI.calls.contains(call));
	}
}
