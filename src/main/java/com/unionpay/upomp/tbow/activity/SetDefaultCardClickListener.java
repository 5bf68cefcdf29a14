/*
 * Click handler that passes the title "设置默认卡" (set default card), a question asking to confirm
 * this card as the default, and byte 1 to Ci.access$600.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.View;
import android.view.View.OnClickListener;

//设置默认按钮
final class SetDefaultCardClickListener implements OnClickListener {

	private Ci owner;

	// 默认访问权限
	SetDefaultCardClickListener(Ci owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Ci.access$600(owner, "设置默认卡", "是否确认设置本卡为默认卡？",
				(byte) 1);
	}
}
