package com.milerix.unisdk;

import android.app.Activity;

import com.milerix.FinaleOfThrone.JNI;
import com.milerix.FinaleOfThrone.UniSdk;

/**
 * The adapter of SDK type 0: no platform SDK, so init succeeds and there is nothing to sign in or
 * pay with.
 */
public class NoPlatformSdk extends UniSdk {
	@Override
	protected void setActivityImpl(Activity activity) {
	}

	@Override
	public void init() {
		JNI.nativeUniSdkInitCallBack(true);
	}

	@Override
	public void login() {
		JNI.nativeUniSdkLoginCallBack(false);
	}

	@Override
	public void pay(int money, String productName, String innerOrder) {
		JNI.nativeUniSdkPayCallBack(false);
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void destroySdk() {
	}
}
