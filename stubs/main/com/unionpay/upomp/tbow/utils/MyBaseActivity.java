// Stand-in for the UnionPay plug-in's screen base (com.unionpay.upomp.tbow.utils): finds the
// plug-in's resources in the R of the package that hosts it.
package com.unionpay.upomp.tbow.utils;

import android.app.Activity;

public class MyBaseActivity extends Activity {
	private static String packageName;

	public static void setPackageName(String name) {
		packageName = name;
	}

	public static int getResourceId(String type, String name) {
		try {
			return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(type + "/" + name, e);
		}
	}
}
