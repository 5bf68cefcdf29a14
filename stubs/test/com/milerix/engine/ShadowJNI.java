// Stand-in for the native engine libCrazyPanda.so, which is not rebuilt here: a Robolectric shadow
// of JNI's native methods that prints each call it gets and keeps them in calls. It keeps the
// content text; nativeKeyDown answers false for Back (the engine asks to quit), true for other keys.
package com.milerix.engine;

import android.view.KeyEvent;

import com.milerix.FinaleOfThrone.JNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every shadowed method goes through call, which joins the method name and its arguments into one
 * line, with int arrays written out element by element, and both prints that line and adds it to
 * the shared calls list; nativeRender always returns true, and nativeDeleteBackward leaves an
 * empty content text unchanged.
 */
@Implements(JNI.class)
public class ShadowJNI {
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	private static final StringBuilder contentText = new StringBuilder();

	private static void call(String name, Object... args) {
		StringBuilder line = new StringBuilder(name);
		for (Object arg : args)
			line.append(' ').append(arg instanceof int[] ? Arrays.toString((int[]) arg) : arg);
		System.out.println("engine: " + line);
		calls.add(line.toString());
	}

	@Implementation protected static void nativeUniSdkInitCallBack(boolean success) { call("nativeUniSdkInitCallBack", success); }
	@Implementation protected static void nativeUniSdkSetParam(String key, String value) { call("nativeUniSdkSetParam", key, value); }
	@Implementation protected static void nativeUniSdkLoginCallBack(boolean success) { call("nativeUniSdkLoginCallBack", success); }
	@Implementation protected static void nativeUniSdkPayCallBack(boolean success) { call("nativeUniSdkPayCallBack", success); }
	@Implementation protected static void nativeOnCreate() { call("nativeOnCreate"); }
	@Implementation protected static void nativeOnDestroy() { call("nativeOnDestroy"); }
	@Implementation protected static void nativeOnPause() { call("nativeOnPause"); }
	@Implementation protected static void nativeOnResume() { call("nativeOnResume"); }
	@Implementation protected static void nativeResize(int w, int h) { call("nativeResize", w, h); }
	@Implementation protected static boolean nativeRender() { call("nativeRender"); return true; }
	@Implementation protected static void nativeTouchDown(int count, int[] x, int[] y) { call("nativeTouchDown", count, x, y); }
	@Implementation protected static void nativeTouchUp(int count, int[] x, int[] y) { call("nativeTouchUp", count, x, y); }
	@Implementation protected static void nativeTouchMove(int count, int[] x, int[] y) { call("nativeTouchMove", count, x, y); }
	@Implementation protected static void nativeSetApkPath(String path) { call("nativeSetApkPath", path); }
	@Implementation protected static void nativeSetFileDir(String path) { call("nativeSetFileDir", path); }
	@Implementation protected static void nativeOnSensorChanged(float x, float y, float z) { call("nativeOnSensorChanged", x, y, z); }
	@Implementation protected static void nativeSetSinaWeiboToken(String token) { call("nativeSetSinaWeiboToken", token); }
	@Implementation protected static void nativeSetShareWeiboSuccess(int type) { call("nativeSetShareWeiboSuccess", type); }
	@Implementation protected static void nativeSetUnionResult(String result) { call("nativeSetUnionResult", result); }

	@Implementation
	protected static boolean nativeKeyDown(int keyCode) {
		call("nativeKeyDown", keyCode);
		return keyCode != KeyEvent.KEYCODE_BACK;
	}

	@Implementation
	protected static String nativeGetContentText() {
		call("nativeGetContentText");
		return contentText.toString();
	}

	@Implementation
	protected static void nativeSetContentText(String text) {
		call("nativeSetContentText", text);
		contentText.replace(0, contentText.length(), text);
	}

	@Implementation
	protected static void nativeInsertText(String text) {
		call("nativeInsertText", text);
		contentText.append(text);
	}

	@Implementation
	protected static void nativeDeleteBackward() {
		call("nativeDeleteBackward");
		if (contentText.length() > 0)
			contentText.deleteCharAt(contentText.length() - 1);
	}
}
