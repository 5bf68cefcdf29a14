package com.milerix.unisdk;

import com.milerix.FinaleOfThrone.UniSdk;

public class UniSdkFactory {
	// Type 0, this build's only type, has no platform SDK behind it.
	public static UniSdk getSdk() {
		return new NoPlatformSdk();
	}
}
