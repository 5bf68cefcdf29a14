/*
 * Click handler that switches the owner to mode 0 in field F. It shows a and hides b and c, gives
 * d the type_on drawable and e and f the Mk.access$1500 color, then calls owner.d() and
 * Mk.access$1800.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class NumericModeClickListener implements OnClickListener {

	private Mk owner;

	// 默认访问权限
	NumericModeClickListener(Mk owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Unlike the mode 1 and mode 2 switches, this one is not blocked by isCVN2Ok or isCardPW,
		// so mode 0 can be restored whenever another mode is set.
		if (owner.F != 0) {
			owner.a.setVisibility(View.VISIBLE);

			owner.b.setVisibility(View.GONE);

			owner.c.setVisibility(View.GONE);

			owner.d.setBackgroundResource(Mk.getResourceId("drawable",
					"virtual_keyboard_btn_img_type_on"));

			owner.e.setBackgroundColor(Mk.access$1500(owner));

			owner.f.setBackgroundColor(Mk.access$1500(owner));

			owner.d();

			owner.F = 0;

			Mk.access$1800(owner);
		}
	}
}
