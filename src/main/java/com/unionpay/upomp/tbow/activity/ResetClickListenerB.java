/*
 * Click handler that runs Mk.access$2400 and then Mk.access$1800 on its owner, in the same order
 * as ResetClickListener.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.View;
import android.view.View.OnClickListener;

// 重设按钮
final class ResetClickListenerB implements OnClickListener {
	private Mk owner;

	// 默认访问权限
	ResetClickListenerB(Mk owner) {
		this.owner = owner;
	}

	// 重设，清楚按钮
	@Override
	public final void onClick(View v) {
		Mk.access$2400(owner);
		Mk.access$1800(owner);
	}
}
