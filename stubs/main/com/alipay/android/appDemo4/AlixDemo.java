// Stand-in for the Alipay pay screen (com.alipay.android.appDemo4): makes the order, and with no
// Alipay service here every order stays unpaid.
package com.alipay.android.appDemo4;

import android.util.Log;

public class AlixDemo {
	public static String lastOrder;

	public boolean onItemClick(int price, String payNo) {
		lastOrder = "out_trade_no=\"" + payNo + "\"&total_fee=\"" + price + "\"";
		Log.i("AlixDemo", lastOrder + ": unpaid");
		return false;
	}
}
