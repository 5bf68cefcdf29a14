/*
 * Touch handler for views tagged with an Integer index. On press it calls Mk.access$800 with g at
 * that index and the value from Mk.access$2600, then calls Mk.access$1800. On release it dismisses
 * x if x is showing.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class FunctionTouchListener implements OnTouchListener {
	private Mk owner;

	// 默认访问权限
	FunctionTouchListener(Mk owner) {
		this.owner = owner;

	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The tag must be a non-null Integer, or the cast throws.
			int id = (Integer) view.getTag();
			Mk.access$800(owner, owner.g[id], Mk.access$2600(owner));
			Mk.access$1800(owner);
		}
		if (event.getAction() == MotionEvent.ACTION_UP)
			if (owner.x.isShowing())
				owner.x.dismiss();

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
