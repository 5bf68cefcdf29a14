// Stand-in for the UnionPay plug-in's secure keyboard screen (com.unionpay.upomp.tbow.activity):
// builds the panels and keys that the keyboard listeners use, attaches them, and types into a
// masked input. No UnionPay service here.
package com.unionpay.upomp.tbow.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.unionpay.upomp.tbow.utils.MyBaseActivity;

public class Mk extends MyBaseActivity {
	public static String DateExtra = "";
	public static boolean isChangePasswordOk = false;
	public static boolean isCVN2Ok = false;
	public static boolean isCardPW = false;

	LinearLayout a, b, c;
	Button d, e, f, m;
	Button[] g = new Button[10];
	Button[] h = new Button[26];
	Button[] i = new Button[24];
	String[] t = new String[26];
	String[] u = new String[26];
	PopupWindow x;
	// Preview offsets: C for a key, D more for the keys at a row's end.
	int C = 10;
	int D = -30;
	// Mode: 0 digits, 1 letters, 2 symbols; n: lower case.
	int F = 0;
	boolean n = true;

	private final StringBuilder input = new StringBuilder();
	private TextView shown;
	private TextView preview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout screen = panel(null);
		shown = new TextView(this);
		screen.addView(shown);
		LinearLayout tabs = row(screen);
		d = button(tabs, "123", new NumericModeClickListener(this));
		e = button(tabs, "abc", new LetterModeClickListener(this));
		f = button(tabs, "#+=", new SymbolModeClickListener(this));
		a = panel(screen);
		b = panel(screen);
		c = panel(screen);
		View.OnClickListener type = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				input.append(((Button) v).getText());
				access$1800(Mk.this);
			}
		};
		LinearLayout keys = row(a);
		for (int k = 0; k < g.length; k++)
			g[k] = key(keys, String.valueOf(k), k, type, new FunctionTouchListener(this));
		String letters = "qwertyuiopasdfghjklzxcvbnm";
		for (int k = 0; k < h.length; k++) {
			if (k == 0 || k == 10 || k == 19)
				keys = row(b);
			t[k] = letters.substring(k, k + 1);
			u[k] = t[k].toUpperCase();
			h[k] = key(keys, t[k], k, type, new KeyTouchListener(this));
		}
		m = button(keys, "Aa", new CaseToggleClickListener(this));
		String symbols = "~!@#$%^&*()_+-=[]{};:'\",";
		for (int k = 0; k < i.length; k++) {
			if (k % 12 == 0)
				keys = row(c);
			i[k] = key(keys, symbols.substring(k, k + 1), k, type, new LetterTouchListener(this));
		}
		button(a, "重置", new ResetClickListener(this));
		button(b, "重置", new ResetClickListenerB(this));
		button(c, "重置", new ResetClickListenerC(this));
		button(screen, "确定", new ConfirmClickListener(this));
		b.setVisibility(View.GONE);
		c.setVisibility(View.GONE);
		d.setBackgroundResource(getResourceId("drawable", "virtual_keyboard_btn_img_type_on"));
		e.setBackgroundColor(access$1500(this));
		f.setBackgroundColor(access$1500(this));
		m.setBackgroundResource(getResourceId("drawable", "virtual_keyboard_btn_img_letter_a1"));
		preview = new TextView(this);
		preview.setBackgroundColor(Color.WHITE);
		x = new PopupWindow(preview, 60, 80);
		setContentView(screen);
	}

	private LinearLayout panel(LinearLayout screen) {
		LinearLayout panel = new LinearLayout(this);
		panel.setOrientation(LinearLayout.VERTICAL);
		if (screen != null)
			screen.addView(panel);
		return panel;
	}

	private LinearLayout row(LinearLayout panel) {
		LinearLayout row = new LinearLayout(this);
		panel.addView(row);
		return row;
	}

	private Button button(LinearLayout parent, String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		parent.addView(button);
		return button;
	}

	private Button key(LinearLayout row, String label, int index, View.OnClickListener type, View.OnTouchListener touch) {
		Button key = button(row, label, type);
		key.setTag(index);
		key.setOnTouchListener(touch);
		return key;
	}

	// Lays the digit keys out in order.
	void d() {
		for (int k = 0; k < g.length; k++)
			g[k].setText(String.valueOf(k));
	}

	// Shows the key's label above it.
	static void access$800(Mk mk, Button key, int offset) {
		mk.x.dismiss();
		mk.preview.setText(key.getText());
		mk.x.showAsDropDown(key, offset, -2 * key.getHeight());
	}

	// The colour of a tab that is off.
	static int access$1500(Mk mk) {
		return Color.LTGRAY;
	}

	// Shows the input again, masked, and keeps it for the caller.
	static void access$1800(Mk mk) {
		DateExtra = mk.input.toString();
		mk.shown.setText(DateExtra.replaceAll(".", "*"));
	}

	static void access$2400(Mk mk) {
		mk.input.setLength(0);
	}

	// Digit keys are twice as wide, so their preview sits further in.
	static int access$2600(Mk mk) {
		return 2 * mk.C;
	}
}
