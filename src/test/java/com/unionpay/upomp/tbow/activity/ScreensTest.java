/*
 * Robolectric tests that drive the UnionPay plug-in screens Mk, Ca, Pa, Ur and Ci while they are
 * hosted under the game's package. Each test builds a screen through its whole lifecycle. It then
 * clicks or touches views, which the helpers find by their position under the content root. It
 * asserts on visibility, labels, background resource ids, toasts, dialogs, results and the
 * screens' static fields. Mk keeps its mode flags and typed input in static fields, so they carry
 * over between tests unless reset.
 */
package com.unionpay.upomp.tbow.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.milerix.FinaleOfThrone.R;
import com.unionpay.upomp.tbow.utils.MyBaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Before
	public void hostedByGame() {
		// getResourceId looks up "<package>.R$<type>" by reflection; with no package name set,
		// Mk.onCreate would throw IllegalArgumentException.
		MyBaseActivity.setPackageName("com.milerix.FinaleOfThrone");
		// The first test sets these flags, and static fields outlive each activity, so every test
		// starts with them off.
		Mk.isCVN2Ok = false;
		Mk.isCardPW = false;
	}

	private static <T extends Activity> T open(Class<T> screen) {
		// setup() runs the screen through create, start, resume and visible, so its views are
		// attached and can take clicks.
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static View view(Activity screen, int index) {
		// The content frame's only child is the view given to setContentView.
		View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		// Index -1 gives that root; for example, view(pa, 1) is Pa's cancel button and view(ur, 2)
		// is Ur's search button.
		return index < 0 ? content : ((ViewGroup) content).getChildAt(index);
	}

	private static int drawable(View view) {
		// This is the resource id the background was loaded from, so it only means something for
		// backgrounds set with setBackgroundResource.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static void touch(View key, int action) {
		key.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void keyboardModesAreRefusedForCvn2AndCardPassword() {
		Mk mk = open(Mk.class);
		mk.e.performClick();
		assertEquals(View.VISIBLE, mk.b.getVisibility());
		assertEquals(View.GONE, mk.a.getVisibility());
		assertEquals(R.drawable.virtual_keyboard_btn_img_type_on, drawable(mk.e));
		mk.f.performClick();
		assertEquals(View.VISIBLE, mk.c.getVisibility());
		assertEquals(2, mk.F);
		mk.d.performClick();
		assertEquals(View.VISIBLE, mk.a.getVisibility());
		assertEquals(R.drawable.virtual_keyboard_btn_img_type_on, drawable(mk.d));

		// Each flag is set on its own, so each refusal can only come from that flag: with isCVN2Ok
		// on the letters tab must not switch, and with isCardPW on the symbols tab must not.
		Mk.isCVN2Ok = true;
		mk.e.performClick();
		Mk.isCVN2Ok = false;
		Mk.isCardPW = true;
		mk.f.performClick();
		assertEquals(0, mk.F);
		assertEquals(View.VISIBLE, mk.a.getVisibility());
	}

	@Test
	public void caseKeySwitchesLabelsAndKeysShowPreviews() {
		Mk mk = open(Mk.class);
		mk.e.performClick();
		mk.m.performClick();
		// h[9] is the tenth letter of "qwertyuiop", so the toggle should change "p" to "P".
		assertEquals("P", mk.h[9].getText().toString());
		assertEquals(R.drawable.virtual_keyboard_btn_img_letter_a2, drawable(mk.m));
		mk.m.performClick();
		assertEquals("p", mk.h[9].getText().toString());
		assertEquals(R.drawable.virtual_keyboard_btn_img_letter_a1, drawable(mk.m));

		touch(mk.h[9], MotionEvent.ACTION_DOWN);
		assertTrue(mk.x.isShowing());
		touch(mk.h[9], MotionEvent.ACTION_UP);
		assertFalse(mk.x.isShowing());
		// access$800 dismisses the popup before showing it again, so pressing a second key must
		// leave the preview showing.
		touch(mk.g[3], MotionEvent.ACTION_DOWN);
		touch(mk.i[23], MotionEvent.ACTION_DOWN);
		assertTrue(mk.x.isShowing());
	}

	@Test
	public void keyboardResetsAndConfirmsWithResultTen() {
		Mk mk = open(Mk.class);
		mk.g[1].performClick();
		mk.g[2].performClick();
		assertEquals("12", Mk.DateExtra);
		// Child 0 of panel a is the row of digit keys, and child 1 is its reset button.
		mk.a.getChildAt(1).performClick();
		assertEquals("", Mk.DateExtra);
		// Root children are the masked text, the tab row, panels a, b and c, and then at index 5
		// the confirm button.
		mk.g[7].performClick();
		((ViewGroup) view(mk, -1)).getChildAt(5).performClick();
		assertEquals(10, shadowOf(mk).getResultCode());
		assertEquals("7", shadowOf(mk).getResultIntent().getStringExtra("7"));
		assertTrue(mk.isFinishing());
		assertTrue(Mk.isChangePasswordOk);
	}

	@Test
	public void caAndPaButtonsCloseTheirScreens() {
		Ca ca = open(Ca.class);
		view(ca, -1).performClick();
		assertTrue(ca.isFinishing());
		Pa pa = open(Pa.class);
		view(pa, 1).performClick();
		assertTrue(pa.isFinishing());
		pa = open(Pa.class);
		view(pa, 0).performClick();
		assertTrue(pa.isFinishing());
	}

	@Test
	public void urSearchesVisibleFieldAndOpensUa() {
		Ur ur = open(Ur.class);
		// With field i empty, access$1100 shows a toast and the search stops, so the number stays
		// null.
		view(ur, 2).performClick();
		assertNull(ur.a);
		assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
		ur.i.setText("6222020200001234");
		view(ur, 2).performClick();
		assertEquals("6222020200001234", ur.a);

		// Opening Ua is expected to switch the search to field o, which starts out hidden.
		view(ur, 3).performClick();
		assertEquals(Ua.class.getName(), shadowOf(ur).getNextStartedActivity().getComponent().getClassName());
		ur.o.setText("6228480000005678");
		view(ur, 2).performClick();
		assertEquals("6228480000005678", ur.a);
	}

	@Test
	public void ciAsksThenUnbindsOrSetsDefault() {
		// This must be set before open, because onCreate reads c.pan to get its last four digits.
		Ci.c = new Ci.Card("工商银行", "6222020200001234");
		Ci ci = open(Ci.class);
		view(ci, 1).performClick();
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否确认设置本卡为默认卡？", shadowOf(box).getMessage());
		box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// AlertDialog runs button listeners through a posted message, so the looper must run
		// before the card changes.
		ShadowLooper.idleMainLooper();
		assertTrue(Ci.c.isDefault);

		view(ci, 0).performClick();
		box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("银行卡解除关联", shadowOf(box).getTitle());
		// The bracketed text is the bank name, then n ("尾号"), then the last four digits o.
		assertEquals("确认要解除关联？\n[工商银行尾号1234]", shadowOf(box).getMessage());
		box.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(Ci.c.bound);
		view(ci, 0).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(Ci.c.bound);
		assertTrue(ci.isFinishing());
	}
}
