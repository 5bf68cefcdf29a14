/*
 * Tells whether external storage is mounted with read and write access.
 */
package com.milerix.FinaleOfThrone;

import android.os.Environment;

public class Utils {
	public static boolean isSDCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
