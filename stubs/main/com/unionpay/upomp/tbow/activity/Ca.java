// Stand-in for a UnionPay plug-in screen (com.unionpay.upomp.tbow.activity): a screen whose
// button closes it. No UnionPay service here.
package com.unionpay.upomp.tbow.activity;

import android.os.Bundle;
import android.widget.Button;

import com.unionpay.upomp.tbow.utils.MyBaseActivity;

public class Ca extends MyBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new CaClickListener(this));
		setContentView(back);
	}

	static void access$2100(Ca ca) {
		ca.finish();
	}
}
