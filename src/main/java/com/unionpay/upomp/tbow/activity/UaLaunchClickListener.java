/*
 * Click handler that starts the Ua activity from its Ur owner and then calls Ur.access$700 with
 * true.
 */
package com.unionpay.upomp.tbow.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class UaLaunchClickListener implements OnClickListener {
	private Ur owner;

	// 默认访问权限
	UaLaunchClickListener(Ur owner) {
		this.owner = owner;
	}

	// 调用 Ua类
	@Override
	public final void onClick(View v) {
		// Ua is started by explicit class, so it must be declared in the app manifest.
		owner.startActivity(new Intent(owner, Ua.class));

		Ur.access$700(owner, true);
	}
}
