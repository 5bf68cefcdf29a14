/*
 * Click handler that forwards every click to Pa.access$2200 for its Pa instance. PaClickListenerB
 * does exactly the same.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PaClickListenerA implements OnClickListener {
	private Pa owner;

	// 默认访问权限
	PaClickListenerA(Pa owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Pa.access$2200(owner);
	}
}
