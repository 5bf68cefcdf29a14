// Stand-in for a UnionPay plug-in screen (com.unionpay.upomp.tbow.activity): adding a card, which
// Ur opens. No UnionPay service here.
package com.unionpay.upomp.tbow.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.unionpay.upomp.tbow.utils.MyBaseActivity;

public class Ua extends MyBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText("添加银行卡");
		setContentView(title);
	}
}
