/*
 * Hosts the game: on create it checks for an SD card, then either unpacks game data behind a
 * progress dialog when the stored version code or platform id no longer matches, or sets the GL
 * layout at once. A static handler on the UI thread takes progress, finish and low-space messages,
 * and the finish message sets the layout and saves the version code. The GL view stays null until
 * a layout is set, so the key, touch and lifecycle methods check for it before using it.
 */
package com.milerix.FinaleOfThrone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.tencent.tauth.Tencent;
import com.unionpay.upomp.tbow.activity.UPOMP;

public class CrazyPanda extends CrazyActivity {
	public static Tencent mTencent = null;
	public static final int HANDLER_SHOW_PRGRESS = 2;
	public static final int HANDLER_PROGRESS_OVER = 3;
	public static final int HANDLER_NO_ENOUGH_SPACE = 4;

	static {
		System.loadLibrary("openal");
		System.loadLibrary("CrazyPanda");
	}
	/**
	 * Static so the dialog listeners and the handler can reach the current instance; assigned in
	 * onCreate.
	 */
	public static CrazyPanda activity_;
	public static Handler handler;

	public final boolean isUseSDCard = true;
	private static final boolean isForceUnpack = false;//是否强制每次都解压

	private Unpacker unpacker = null;
	private UnpackerDialog unpackerDialog = null;

	// 定义进度条对话框
	private ProgressDialog progressDialog = null;
	
	private CrazyGLSurfaceView mGlView = null;

	public static boolean isUnpackOver = false;
	public static boolean isInWebView = false;
	public static WebView webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("CrazyPanda", "onCreate");

		super.onCreate(savedInstanceState);
		super.setPackageName(getApplication().getPackageName());
		activity_ = this;
		InitWebView();
		// Created before the first-run check, so it exists before any unpack work starts; with no
		// Looper argument it binds to the thread running onCreate.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HANDLER_SHOW_PRGRESS: {
					// msg.obj must be a String of decimal digits, such as "42"; any other object
					// or text throws here.
					setProgressDiagoPercent(Integer.parseInt((String) msg.obj));
					break;
				}

				case HANDLER_PROGRESS_OVER: {
					isUnpackOver = true;
					setContentView(R.layout.main);

					mGlView = findViewById(R.id.gl_surfaceview);

					mGlView.setTextField(findViewById(R.id.textField));
					// Saving the current version code lets the next checkFirstRun find a match and
					// skip unpacking, unless the platform id differs.
					PreferenceManager.getDefaultSharedPreferences(CrazyPanda.activity_).edit()
							.putInt("version_code", CrazyPanda.this.getVersionCode()).commit();
					break;
				}

				case HANDLER_NO_ENOUGH_SPACE:
					activity_.ShowAlertDialog("sd卡剩余空间不足，请清理后重试！");
					break;
				default:
					break;
				}
			}
		};

		if (!Utils.isSDCardAvailable()) {
			ShowAlertDialog("未检测到sd卡，游戏将退出！");
		} else {
			// With the two constants as set, only checkFirstRun() decides; when it is true the
			// layout is set later by HANDLER_PROGRESS_OVER.
			if (isForceUnpack || !isUseSDCard || checkFirstRun()) {
			} else {
				setContentView(R.layout.main);
				mGlView = findViewById(R.id.gl_surfaceview);

				mGlView.setTextField(findViewById(R.id.textField));
			}
		}
	}

	/**
	 * The OK button and cancelling both finish the activity, so every message shown here ends the
	 * game.
	 */
	public void ShowAlertDialog(String str) {
		new AlertDialog.Builder(this)
				.setTitle("提示").setMessage(str)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CrazyPanda.activity_.finish();
					}
				}).setOnCancelListener(new Dialog.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						CrazyPanda.activity_.finish();
					}
				}).create().show();
	}
	

	public void gotoGame91() {
		setContentView(R.layout.main);
	}
	
	// 初始化Webview控件
	private void InitWebView() {
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MyWebViewClient());

	}
	
	public void gotoGame() {
		setContentView(R.layout.main);
		mGlView = findViewById(R.id.gl_surfaceview);

		mGlView.setTextField(findViewById(R.id.textField));
	}

	@Override
	protected void onResume() {
		Log.i("CrazyPanda", "onResume");
		super.onResume();
		String payresult = UPOMP.getPayResult();
		if (payresult != null) {
			// Only a result containing "UpPay.Rsp" goes to native code; a null or other result is
			// ignored.
			if (payresult.contains("UpPay.Rsp")) {
				Log.i("CrazyPanda", "union pay success！！！");
				JNI.SetUnionResult(payresult);
			}
		} 
		
		// mGlView is still null while unpacking runs, so the view is resumed only once the layout
		// exists.
		if (mGlView != null)
			mGlView.onResume();
	}

	@Override
	protected void onPause() {
		Log.i("CrazyPanda", "onPause");
		super.onPause();
		if (mGlView != null)
			mGlView.onPause();
	}

	@Override
	protected void onStop() {
		Log.i("CrazyPanda", "onStop");
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Inside the web view, Back walks the page history; at the first page it restores the game
		// layout and resumes native code.
		if (keyCode == KeyEvent.KEYCODE_BACK && isInWebView) {
			// 返回键返回网页
			if (webView.canGoBack()) {
				webView.goBack();
			} else {// 返回游戏
				isInWebView = false;
				gotoGame();
				
				JNI.onResume();
				
			}
		} else if (mGlView == null || !mGlView.onKeyDown(keyCode, event)) {
			// Before the GL view exists, a Back press asks whether to quit and every other key is
			// consumed; afterwards, keys the view does not handle go to the superclass.
			if (mGlView == null && keyCode == KeyEvent.KEYCODE_BACK
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
				showExitMessageBox("提示", "是否退出游戏？");
			} else {
				if (mGlView == null)
					return true;
				else
					return super.onKeyDown(keyCode, event);
			}
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are swallowed until the GL view is created.
		if (mGlView == null)
			return true;
		else
			return super.onTouchEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go only to mTencent, and only when it is set; the superclass method is not
		// called.
		if (mTencent != null)
			mTencent.onActivityResult(requestCode, resultCode, data);
	}

	protected void unpackOnSDCard() {
		if (!Utils.isSDCardAvailable()) {
			showMessageBox("Error!", "No SD card detected, game will exit!");
			// Setting this makes the renderer's onSurfaceCreated call JNI.onResume instead of
			// JNI.Init and JNI.onCreate.
			JNI.isInitActivity = true;
		} else {
			unpacker = new Unpacker(this);
		}
	}

	// check first run with version code
	private boolean checkFirstRun() {
		boolean bret = false;

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The asset manager is set before isIdEqual is consulted in the test below.
		CheckPlatformId.setAssetManager(this);
		// A missing key reads as 0, so a fresh install with version code 20105 gives 0 against 2
		// in the first test and triggers unpacking.
		int versionCodeInPref = preferences.getInt("version_code", 0);
		int versionCode = getVersionCode();

		if ((versionCodeInPref / 10000 != versionCode / 10000)
				|| (versionCodeInPref % 10000 != versionCode % 10000)
				|| !CheckPlatformId.isIdEqual()) {

			bret = true;

			showProgressDiago();
			unpackOnSDCard();

		}

		return bret;
	}

	private void showProgressDiago() {
		// Starts at 0 percent; HANDLER_SHOW_PRGRESS messages then update it through
		// setProgressDiagoPercent.
		unpackerDialog = new UnpackerDialog(this);
		unpackerDialog.setPercent(0);
	}

	public void setProgressDiagoPercent(int p) {
		// Ignored when no unpack dialog was created, as on runs that skip unpacking.
		if (unpackerDialog != null) {
			unpackerDialog.setPercent(p);
		}
	}
	
};
