// Stand-in for a UnionPay plug-in screen (com.unionpay.upomp.tbow.activity): the card c, with
// buttons to unbind it and to make it the default, each asked first. No UnionPay service here.
package com.unionpay.upomp.tbow.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.unionpay.upomp.tbow.utils.MyBaseActivity;

public class Ci extends MyBaseActivity {
	static class Card {
		final String panBank;
		final String pan;
		boolean bound = true;
		boolean isDefault = false;

		Card(String panBank, String pan) {
			this.panBank = panBank;
			this.pan = pan;
		}

		String getPanBank() {
			return panBank;
		}
	}

	static Card c;
	String n, o;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		n = "尾号";
		o = c.pan.substring(c.pan.length() - 4);
		LinearLayout screen = new LinearLayout(this);
		Button unbind = new Button(this);
		unbind.setText("解除关联");
		unbind.setOnClickListener(new UnbindCardClickListener(this));
		screen.addView(unbind);
		Button setDefault = new Button(this);
		setDefault.setText("设为默认卡");
		setDefault.setOnClickListener(new SetDefaultCardClickListener(this));
		screen.addView(setDefault);
		setContentView(screen);
	}

	// action 0 unbinds the card, 1 makes it the default; either only after OK.
	static void access$600(final Ci ci, String title, String msg, final byte action) {
		new AlertDialog.Builder(ci).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (action == 0) {
							c.bound = false;
							ci.finish();
						} else {
							c.isDefault = true;
						}
					}
				}).setNegativeButton("取消", null).show();
	}
}
