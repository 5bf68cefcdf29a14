/*
 * Robolectric tests that drive the game as Android and the engine would, and check the ordered
 * native calls that ShadowJNI records. Most tests start from playing(), so the data is already
 * unpacked and the call list is empty. Where work runs on another thread, such as the GL thread,
 * they wait with waitFor or until.
 */
package com.milerix.FinaleOfThrone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import com.milerix.engine.ShadowJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class EngineBridgeTest extends GameTest {
	/**
	 * Builds a key-down event; tests pass it to onKeyDown or to a dialog's dispatchKeyEvent.
	 */
	private static KeyEvent key(int keyCode) {
		return new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
	}

	private static void touch(CrazyPanda game, int action, int x, int y) {
		// Goes through the view's dispatch path, so CrazyGLSurfaceView.onTouchEvent handles it as
		// it would a real finger.
		game.findViewById(R.id.gl_surfaceview).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void rendererCreatesResizesInLandscapeRendersAndPacesFrames() {
		playing();
		CrazyRenderer renderer = renderer();
		// The callbacks get null GL arguments. The second onSurfaceCreated yields nativeOnResume
		// instead of another nativeOnCreate. The portrait 480x800 size is absent from the calls,
		// so only the landscape size reaches the engine.
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 480, 800);
		renderer.onSurfaceChanged(null, 800, 480);
		renderer.onDrawFrame(null);
		renderer.onSurfaceCreated(null, null);
		assertEquals(Arrays.asList("nativeOnCreate", "nativeResize 800 480", "nativeRender", "nativeOnResume"), ShadowJNI.calls);

		// At 5 frames per second a paced frame lasts about 200 ms, so the 100 ms bound only checks
		// that pacing happened. The rate of 60 is restored before the assertion can fail.
		JNI.SetFramePerSecond(5);
		long start = System.nanoTime();
		renderer.onDrawFrame(null);
		JNI.SetFramePerSecond(60);
		assertTrue(System.nanoTime() - start > 100000000L);
	}

	@Test
	public void touchesAndGameKeysReachEngineWhoseNoEndsGame() {
		CrazyPanda game = playing();
		touch(game, MotionEvent.ACTION_DOWN, 10, 20);
		touch(game, MotionEvent.ACTION_MOVE, 30, 40);
		touch(game, MotionEvent.ACTION_UP, 30, 40);
		// The view refuses volume keys and returns false; Menu is accepted and reaches the engine
		// as key code 82.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, key(KeyEvent.KEYCODE_VOLUME_UP)));
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_MENU, key(KeyEvent.KEYCODE_MENU)));
		waitFor("nativeKeyDown 82");
		assertEquals(Arrays.asList("nativeTouchDown 1 [10] [20]", "nativeTouchMove 1 [30] [40]", "nativeTouchUp 1 [30] [40]",
				"nativeKeyDown 82"), ShadowJNI.calls);

		// Back here ends the process: the test waits for the kill, then expects nativeOnDestroy
		// and a cleared activity_.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, key(KeyEvent.KEYCODE_BACK));
		until(() -> ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(ShadowJNI.calls.contains("nativeOnDestroy"));
		assertNull(CrazyPanda.activity_);
	}

	@Test
	public void backWhileUnpackingAsksToQuit() {
		CrazyPanda game = Robolectric.buildActivity(CrazyPanda.class).create().get();
		// Back goes to the progress dialog, which forwards it to the activity, so the quit box
		// appears while unpacking.
		ShadowDialog.getLatestDialog().dispatchKeyEvent(key(KeyEvent.KEYCODE_BACK));
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏？", shadowOf(box).getMessage());
		box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void textFieldShowsTypesAndSetsEngineText() {
		CrazyPanda game = playing();
		JNI.setContentText("abc");
		CrazyEditText field = (CrazyEditText) game.findViewById(R.id.textField);
		field.requestFocus();
		assertEquals("abc", field.getText().toString());
		// Appending gives one insert of d. Deleting all four characters gives the four
		// nativeDeleteBackward calls counted at the end. After that xy is inserted, and Done sets
		// the whole field as content text.
		field.append("d");
		waitFor("nativeInsertText d");
		field.getText().delete(0, 4);
		field.append("xy");
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor("nativeSetContentText xy");
		assertEquals("xy", JNI.getContentText());
		assertEquals(4, ShadowJNI.calls.stream().filter("nativeDeleteBackward"::equals).count());
	}

	@Test
	public void pauseAndResumeReachEngine() {
		playing();
		renderer().onSurfaceCreated(null, null);
		// The resume is seen after the renderer's next surface creation, which the test triggers
		// itself.
		controller.pause();
		waitFor("nativeOnPause");
		controller.resume();
		renderer().onSurfaceCreated(null, null);
		assertTrue(ShadowJNI.calls.contains("nativeOnResume"));
	}

	@Test
	public void accelerometerReachesEngineWhileResumed() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The sensor must exist before launch, because the activity asks for the default
		// accelerometer in onResume.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		playing();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1, 2, 3 }).build());
		// After pause the listener is unregistered, so the second reading must not be recorded.
		controller.pause();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 4, 5, 6 }).build());
		assertTrue(ShadowJNI.calls.contains("nativeOnSensorChanged 1.0 2.0 3.0"));
		assertFalse(ShadowJNI.calls.contains("nativeOnSensorChanged 4.0 5.0 6.0"));
	}

	@Test
	public void deviceInfoAndPathsForEngine() {
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("00:11:22:33:44:55");
		WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifiManager).setConnectionInfo(wifi);
		CrazyPanda game = launch();
		// Right after launch only the two path calls have happened, with the APK path first.
		assertEquals(Arrays.asList("nativeSetApkPath " + game.getApplicationInfo().sourceDir, "nativeSetFileDir " + game.getFilesDir()),
				ShadowJNI.calls);
		until(() -> CrazyPanda.isUnpackOver);
		renderer().onSurfaceCreated(null, null);
		// With a MAC set and no telephony id, the device id is the MAC. Once a telephony id is set
		// and InitDeviceInfo runs again, that id is returned instead.
		assertTrue(JNI.GetRootPath().endsWith("/AOne/FinaleOfThrone/data/"));
		assertEquals("00:11:22:33:44:55", JNI.GetDeviceId());
		assertEquals(Locale.getDefault().getCountry(), JNI.GetCountry());
		assertEquals(Locale.getDefault().getLanguage(), JNI.GetLanguage());
		assertEquals(Build.MODEL, JNI.GetDeviceType());
		assertEquals("android" + Build.VERSION.RELEASE, JNI.GetDeviceOS());
		assertEquals(10204, JNI.getVersionCode());
		assertEquals("1.2.4", JNI.getVersionName());

		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		JNI.InitDeviceInfo();
		assertEquals("860000000000001", JNI.GetDeviceId());
	}

	@Test
	public void websiteOpensBrowserAndEndsProcess() {
		CrazyPanda game = playing();
		JNI.GotoWebsite("http://www.studio.example/");
		Intent browser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.studio.example/", browser.getDataString());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void webPortalPausesEngineAndBackWalksHistoryThenResumesGame() {
		CrazyPanda game = playing();
		JNI.GotoWebView("http://portal.studio.example/");
		idle();
		assertEquals("http://portal.studio.example/", shadowOf(CrazyPanda.webView).getLastLoadedUrl());
		// While the web view is shown, the GL view is out of the layout and the engine has been
		// paused once.
		assertNull(game.findViewById(R.id.gl_surfaceview));
		assertEquals(Arrays.asList("nativeOnPause"), ShadowJNI.calls);
		shadowOf(CrazyPanda.webView).pushEntryToHistory("http://portal.studio.example/");
		assertTrue(shadowOf(CrazyPanda.webView).getWebViewClient().shouldOverrideUrlLoading(CrazyPanda.webView, "http://portal.studio.example/news"));
		assertEquals("http://portal.studio.example/news", shadowOf(CrazyPanda.webView).getLastLoadedUrl());
		shadowOf(CrazyPanda.webView).pushEntryToHistory("http://portal.studio.example/news");

		// With two history entries, the first Back goes back in history. The second Back, with
		// nothing left to go back to, brings the game back and resumes the engine, after which
		// Menu reaches the engine again.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, key(KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(CrazyPanda.webView).getGoBackInvocations());
		assertNull(game.findViewById(R.id.gl_surfaceview));
		game.onKeyDown(KeyEvent.KEYCODE_BACK, key(KeyEvent.KEYCODE_BACK));
		assertEquals("nativeOnResume", ShadowJNI.calls.get(ShadowJNI.calls.size() - 1));
		game.onKeyDown(KeyEvent.KEYCODE_MENU, key(KeyEvent.KEYCODE_MENU));
		waitFor("nativeKeyDown 82");
	}
}
