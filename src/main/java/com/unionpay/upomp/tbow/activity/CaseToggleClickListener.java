/*
 * Click handler that flips the owner's boolean n, gives m the letter_a1 drawable and labels each
 * view in h from t when n becomes true, or gives m letter_a2 and labels from u when it becomes
 * false, then calls Mk.access$1800.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.View;
import android.view.View.OnClickListener;

// 功能按钮：大小写
final class CaseToggleClickListener implements OnClickListener {

	private Mk owner;

	// 默认访问权限
	CaseToggleClickListener(Mk owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.n = !owner.n;
		if (owner.n) {
			owner.m.setBackgroundResource(Mk.getResourceId("drawable",
					"virtual_keyboard_btn_img_letter_a1"));
			// t and u are read with the same index as h, so each must be at least as long as h or
			// the loop throws.
			for (int i = 0; i < owner.h.length; i++) {
				owner.h[i].setText(owner.t[i]);
			}
		} else {
			owner.m.setBackgroundResource(Mk.getResourceId("drawable",
					"virtual_keyboard_btn_img_letter_a2"));
			for (int i = 0; i < owner.h.length; i++) {
				owner.h[i].setText(owner.u[i]);
			}
		}
		Mk.access$1800(owner);
	}
}
