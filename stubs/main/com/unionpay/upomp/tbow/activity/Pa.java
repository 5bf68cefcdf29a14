// Stand-in for a UnionPay plug-in screen (com.unionpay.upomp.tbow.activity): a screen whose two
// buttons close it. No UnionPay service here.
package com.unionpay.upomp.tbow.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.unionpay.upomp.tbow.utils.MyBaseActivity;

public class Pa extends MyBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout screen = new LinearLayout(this);
		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new PaClickListenerA(this));
		screen.addView(back);
		Button cancel = new Button(this);
		cancel.setText("取消");
		cancel.setOnClickListener(new PaClickListenerB(this));
		screen.addView(cancel);
		setContentView(screen);
	}

	static void access$2200(Pa pa) {
		pa.finish();
	}
}
