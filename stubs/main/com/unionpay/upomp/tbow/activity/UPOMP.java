// Stand-in for the UnionPay plug-in's result (com.unionpay.upomp.tbow.activity): with no UnionPay
// service here nothing is paid, so the result stays null unless a test sets it.
package com.unionpay.upomp.tbow.activity;

public class UPOMP {
	public static String payResult;

	public static String getPayResult() {
		return payResult;
	}
}
