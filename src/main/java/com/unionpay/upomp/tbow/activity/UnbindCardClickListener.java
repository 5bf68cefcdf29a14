/*
 * Click handler that passes the title "银行卡解除关联" (unbind bank card), a confirmation question and
 * byte 0 to Ci.access$600.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.View;
import android.view.View.OnClickListener;

//解除关联按钮
final class UnbindCardClickListener implements OnClickListener {
	private Ci owner;

	// 默认访问权限
	UnbindCardClickListener(Ci owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The question ends with Ci.c.getPanBank(), n and o joined inside square brackets. Ci.c is
		// static, so it must be set before any click.
		Ci.access$600(
				owner,
				"银行卡解除关联",
				"确认要解除关联？\n["
						+ Ci.c.getPanBank() + owner.n + owner.o + "]",
				(byte) 0);
	}

}
