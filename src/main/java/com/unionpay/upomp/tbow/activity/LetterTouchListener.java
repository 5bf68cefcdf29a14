/*
 * Touch handler for views tagged with an index into i, following the same pattern as the h-key
 * handler. On press it forwards the view to Mk.access$800 and calls Mk.access$1800. On release it
 * dismisses x if x is showing.
 */
package com.unionpay.upomp.tbow.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class LetterTouchListener implements OnTouchListener {
	private Mk owner;

	// 默认访问权限
	LetterTouchListener(Mk owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int id = (Integer) view.getTag();
			// Tags 11 and 23 pass C + D, and every other tag passes C alone.
			if (id == 11 || id == 23) {
				Mk.access$800(owner, owner.i[id], owner.C + owner.D);
			} else {
				Mk.access$800(owner, owner.i[id], owner.C);
			}
			Mk.access$1800(owner);
		}

		if (event.getAction() == MotionEvent.ACTION_UP)
			if (owner.x.isShowing())
				owner.x.dismiss();
		// Returning false leaves the touch unconsumed.
		return false;
	}
};
