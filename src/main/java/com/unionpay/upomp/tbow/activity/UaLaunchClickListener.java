package com.unionpay.upomp.tbow.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class UaLaunchClickListener implements OnClickListener {
	private Ur Owner;

	// 默认访问权限
	UaLaunchClickListener(Ur owner) {
		this.Owner = owner;
	}

	// 调用 Ua类
	@Override
	public final void onClick(View v) {
		Intent intTemptest = new Intent(Owner, Ua.class);
		Owner.startActivity(intTemptest);

		// Called with true right after starting Ua; this activity is not finished.
		Ur.access$700(Owner, true);
	}
}
