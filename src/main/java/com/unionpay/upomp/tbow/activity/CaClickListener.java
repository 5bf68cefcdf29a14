/*
 * Click handler that forwards every click on its view to Ca.access$2100 for the Ca instance given
 * at construction.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class CaClickListener implements OnClickListener {
	private Ca owner;

	// 默认访问权限
	CaClickListener(Ca owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Ca.access$2100(owner);
	}
}
