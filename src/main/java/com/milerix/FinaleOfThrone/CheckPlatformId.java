package com.milerix.FinaleOfThrone;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Compares the platform id in the assets with the copy unpacked on the SD card, so that a new
 * platform id unpacks the data again.
 */
public class CheckPlatformId {
	private static final String ID_FILE = "platform_id";
	private static AssetManager assetManager;

	public static void setAssetManager(Context context) {
		assetManager = context.getAssets();
	}

	public static boolean isIdEqual() {
		try {
			String unpacked = readLine(new FileInputStream(Environment.getExternalStorageDirectory() + UniSdk.sdkResPath() + ID_FILE));
			return readLine(assetManager.open("data/" + ID_FILE)).equals(unpacked);
		} catch (IOException e) {
			return false;
		}
	}

	private static String readLine(InputStream in) throws IOException {
		try {
			return new BufferedReader(new InputStreamReader(in)).readLine();
		} finally {
			in.close();
		}
	}
}
