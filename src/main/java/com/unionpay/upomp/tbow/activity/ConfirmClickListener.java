/*
 * Click handler that hands result code 10 back to the caller with an extra whose key and value are
 * both Mk.DateExtra, finishes the owner, and then resets the static flags.
 */
package com.unionpay.upomp.tbow.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class ConfirmClickListener implements OnClickListener {
	private Mk owner;

	// 默认访问权限
	ConfirmClickListener(Mk owner) {
		this.owner = owner;
	}

	// 确认按钮
	@Override
	public final void onClick(View v) {
		Intent data = new Intent();

		data.putExtra(Mk.DateExtra, Mk.DateExtra);
		owner.setResult(10, data);

		owner.finish();

		// These flags are static, so they outlive this instance: isChangePasswordOk becomes true,
		// and isCVN2Ok and isCardPW become false.
		Mk.isChangePasswordOk = true;
		Mk.isCVN2Ok = false;
		Mk.isCardPW = false;

		Mk.access$1800(owner);
	}
};
