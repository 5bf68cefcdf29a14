/*
 * Gives the native engine access to Android services. At creation the activity registers with the
 * UniSdk adapter. Between resume and pause it passes accelerometer readings to JNI, and it answers
 * the engine's requests for package paths, version data and dialogs. The static sdk* methods may
 * be called off the UI thread, and each one posts its adapter call through CrazyPanda.activity_,
 * so that field must be set before any of them runs.
 */
package com.milerix.FinaleOfThrone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

/**
 * Base of the game activity: hands the package paths to the engine, runs the UniSdk adapter on the
 * UI thread, feeds the accelerometer to the engine and shows message boxes.
 */
public class CrazyActivity extends Activity implements SensorEventListener {
	private SensorManager sensorManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager is fetched once, because onResume and onPause both use it.
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		UniSdk.getInstance().setUniSdkActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered in onResume and removed in onPause, so readings reach the engine only while
		// the activity is in the foreground.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
		UniSdk.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
		UniSdk.getInstance().onPause();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Passes the x, y and z acceleration in that order.
		JNI.onSensorChanged(event.values[0], event.values[1], event.values[2]);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void setPackageName(String packageName) {
		try {
			// The engine gets the APK path before the files directory. A package name that is not
			// installed aborts with a RuntimeException, so the path is never left unset.
			JNI.setApkPath(getPackageManager().getApplicationInfo(packageName, 0).sourceDir);
		} catch (NameNotFoundException e) {
			throw new RuntimeException(e);
		}
		JNI.setFileDir(getFilesDir().getAbsolutePath());
	}

	/**
	 * Looks up this app's own package info again on each call; both version getters go through it.
	 */
	private PackageInfo getPackageInfo() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	public int getVersionCode() {
		return getPackageInfo().versionCode;
	}

	public String getVersionName() {
		return getPackageInfo().versionName;
	}

	/**
	 * JNI calls this from other threads, so the box is built on the UI thread.
	 */
	public static void showMessageBox(final String title, final String msg) {
		CrazyPanda.activity_.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(CrazyPanda.activity_).setTitle(title).setMessage(msg)
						.setPositiveButton("确定", null).show();
			}
		});
	}

	/**
	 * OK ends the game; cancel only closes the box.
	 */
	public void showExitMessageBox(String title, String msg) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setNegativeButton("取消", null).show();
	}

	// The engine calls the adapter from the GL thread; the adapter runs on the UI thread.
	public static void sdkInit() {
		CrazyPanda.activity_.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UniSdk.getInstance().init();
			}
		});
	}

	public static void sdkLogin() {
		CrazyPanda.activity_.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UniSdk.getInstance().login();
			}
		});
	}

	public static void sdkPay(final int price, final String productName, final String innerOrder) {
		CrazyPanda.activity_.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UniSdk.getInstance().pay(price, productName, innerOrder);
			}
		});
	}

	public static void sdkMetaMethod(final String identify) {
		CrazyPanda.activity_.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UniSdk.getInstance().metaMethod(identify);
			}
		});
	}
}
