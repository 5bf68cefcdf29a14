// Stand-in for the UnionPay plug-in's entry screen (com.unionpay.upomp.tbow): takes the order in
// "xml" and, with no UnionPay service here, leaves it unpaid and closes.
package com.unionpay.upomp.tbow;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class paymain extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("paymain", "order " + getIntent().getStringExtra("xml") + ": unpaid");
		finish();
	}
}
