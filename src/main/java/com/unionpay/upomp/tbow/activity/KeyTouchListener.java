/*
 * Touch handler for views tagged with an index into h. On press it passes that view and a value to
 * Mk.access$800, then calls Mk.access$1800. On release it dismisses x if x is showing.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class KeyTouchListener implements OnTouchListener {
	private Mk owner;

	// 默认访问权限
	KeyTouchListener(Mk owner) {
		this.owner = owner;

	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int id = (Integer) view.getTag();
			// Tags 9 and 18 pass C + D, and every other tag passes C alone. For example, tag 9
			// gives the sum and tag 8 gives C.
			if (id == 9 || id == 18) {
				Mk.access$800(owner, owner.h[id], owner.C + owner.D);
			} else {
				Mk.access$800(owner, owner.h[id], owner.C);
			}
			Mk.access$1800(owner);
		}
		if (event.getAction() == MotionEvent.ACTION_UP)
			if (owner.x.isShowing())
				owner.x.dismiss();
		return false;
	}
}
