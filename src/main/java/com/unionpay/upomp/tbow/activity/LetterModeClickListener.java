/*
 * Click handler that switches the owner to mode 1 in field F. It shows b and hides a and c, gives
 * e the type_on drawable and d and f the color from Mk.access$1500, then calls Mk.access$1800.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class LetterModeClickListener implements OnClickListener {
	
	private Mk owner;
	
	// 默认访问权限
	LetterModeClickListener(Mk owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Nothing happens if F is already 1 or if either static flag, isCVN2Ok or isCardPW, is
		// true.
		if (owner.F != 1 && !Mk.isCVN2Ok && !Mk.isCardPW) {

			owner.a.setVisibility(View.GONE);

			owner.b.setVisibility(View.VISIBLE);

			owner.c.setVisibility(View.GONE);

			owner.d.setBackgroundColor(Mk.access$1500(owner));

			owner.e.setBackgroundResource(Mk.getResourceId("drawable",
					"virtual_keyboard_btn_img_type_on"));

			owner.f.setBackgroundColor(Mk.access$1500(owner));

			// When n was false, the views in h are relabelled from t and m gets letter_a1, so the
			// display matches n being forced true below. When n was already true, they are left
			// unchanged.
			if (!owner.n) {
				owner.m.setBackgroundResource(Mk.getResourceId("drawable",
						"virtual_keyboard_btn_img_letter_a1"));
				for (int i = 0; i < owner.h.length; i++) {

					owner.h[i].setText(owner.t[i]);
				}
			}
			owner.n = true;

			owner.F = 1;

			Mk.access$1800(owner);
		}
	}
	
}
