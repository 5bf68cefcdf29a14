/*
 * Click handler that switches the owner to mode 2 in field F. It shows c and hides a and b, gives
 * f the type_on drawable and d and e the Mk.access$1500 color, then calls Mk.access$1800.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class SymbolModeClickListener implements OnClickListener {
	private Mk owner;

	// 默认访问权限
	SymbolModeClickListener(Mk owner) {
		this.owner = owner;
	}

	// 输入特殊字符
	@Override
	public final void onClick(View v) {
		// Skipped when F is already 2 or when isCVN2Ok or isCardPW is true, so c stays hidden
		// while either flag is set.
		if (owner.F != 2 && !Mk.isCVN2Ok && !Mk.isCardPW) {
			owner.a.setVisibility(View.GONE);

			owner.b.setVisibility(View.GONE);

			owner.c.setVisibility(View.VISIBLE);

			owner.d.setBackgroundColor(Mk.access$1500(owner));

			owner.e.setBackgroundColor(Mk.access$1500(owner));

			owner.f.setBackgroundResource(Mk.getResourceId("drawable",
					"virtual_keyboard_btn_img_type_on"));

			owner.F = 2;
			Mk.access$1800(owner);
		}
	}
}
