/*
 * Click handler that, only when Ur.access$1100 returns true, copies text into owner.a and then
 * calls Ur.access$1200.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class SearchClickListener implements OnClickListener {

	private Ur owner;

	// 默认访问权限
	SearchClickListener(Ur owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (Ur.access$1100(owner)) {
			// The text comes from i while c is visible, and from o when c is invisible or gone.
			if (owner.c.getVisibility() == View.VISIBLE) {
				owner.a = owner.i.getText().toString();
				Ur.access$1200(owner);
			} else {
				owner.a = owner.o.getText().toString();
				Ur.access$1200(owner);
			}
		}
	}
}
