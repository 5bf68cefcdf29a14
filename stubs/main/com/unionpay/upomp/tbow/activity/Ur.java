// Stand-in for a UnionPay plug-in screen (com.unionpay.upomp.tbow.activity): the card number
// search, with a field i in panel c or a field o, and a button that opens Ua. No UnionPay service
// here.
package com.unionpay.upomp.tbow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.unionpay.upomp.tbow.utils.MyBaseActivity;

public class Ur extends MyBaseActivity {
	String a;
	LinearLayout c;
	EditText i, o;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		c = new LinearLayout(this);
		i = new EditText(this);
		c.addView(i);
		screen.addView(c);
		o = new EditText(this);
		o.setVisibility(View.GONE);
		screen.addView(o);
		Button search = new Button(this);
		search.setText("查询");
		search.setOnClickListener(new SearchClickListener(this));
		screen.addView(search);
		Button add = new Button(this);
		add.setText("添加银行卡");
		add.setOnClickListener(new UaLaunchClickListener(this));
		screen.addView(add);
		setContentView(screen);
	}

	// The visible field must hold a card number.
	static boolean access$1100(Ur ur) {
		EditText field = ur.c.getVisibility() == View.VISIBLE ? ur.i : ur.o;
		if (field.getText().length() > 0)
			return true;
		Toast.makeText(ur, "请输入卡号", Toast.LENGTH_SHORT).show();
		return false;
	}

	static void access$1200(Ur ur) {
		Toast.makeText(ur, "正在查询卡号 " + ur.a, Toast.LENGTH_SHORT).show();
	}

	// After Ua, the number is typed into o.
	static void access$700(Ur ur, boolean useOther) {
		ur.c.setVisibility(useOther ? View.GONE : View.VISIBLE);
		ur.o.setVisibility(useOther ? View.VISIBLE : View.GONE);
	}
}
