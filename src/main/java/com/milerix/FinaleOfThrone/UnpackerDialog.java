package com.milerix.FinaleOfThrone;

import android.app.ProgressDialog;
import android.view.KeyEvent;

/**
 * The unpacking progress, shown at once; 100 percent closes it.
 */
public class UnpackerDialog extends ProgressDialog {
	private final CrazyPanda activity;

	public UnpackerDialog(CrazyPanda activity) {
		super(activity);
		this.activity = activity;
		setTitle("提示");
		setMessage("正在解压游戏数据，请稍候…");
		setProgressStyle(STYLE_HORIZONTAL);
		setMax(100);
		setCancelable(false);
		show();
	}

	public void setPercent(int percent) {
		setProgress(percent);
		if (percent >= 100)
			dismiss();
	}

	// Keys go on to the game, which asks whether to quit on Back.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return activity.onKeyDown(keyCode, event);
	}
}
