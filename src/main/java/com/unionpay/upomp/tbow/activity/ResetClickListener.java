/*
 * Click handler that calls Mk.access$2400 and then Mk.access$1800 on its owner.
 * ResetClickListenerB and ResetClickListenerC do the same.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class ResetClickListener implements OnClickListener {
	private Mk owner;

	// 默认访问权限
	ResetClickListener(Mk owner) {
		this.owner = owner;
	}

	//reset按钮
	@Override
	public final void onClick(View v) {
		Mk.access$2400(owner);
		Mk.access$1800(owner);
	}
};
