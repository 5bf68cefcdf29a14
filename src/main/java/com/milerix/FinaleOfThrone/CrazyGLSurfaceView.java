/*
 * Connects Android input and lifecycle to CrazyRenderer. Touches, keys, text changes, Done and
 * pause or resume are copied into final locals and handed to queueEvent, so the renderer sees them
 * on the GL thread in the order they arrived. The static handler is the path back: a message
 * posted to it with a HANDLE_* code calls the matching JNI method on the thread that built the
 * view. The text field sends nothing until setTextField has been called.
 */
package com.milerix.FinaleOfThrone;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.weibo.sdk.android.Oauth2AccessToken;

/**
 * The game view: passes touches, keys, text and lifecycle to the renderer on the GL thread, and
 * runs on the UI thread what JNI posts to its handler.
 */
public class CrazyGLSurfaceView extends GLSurfaceView {
	public static Handler handler;

	CrazyRenderer mRenderer;
	// True while the field shows the engine's text, so that text is not typed into the engine again.
	private boolean isShowingContentText = false;

	public CrazyGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRenderer = new CrazyRenderer();
		setRenderer(mRenderer);

		// The field is static, so each new view replaces it and messages go to the latest view's
		// handler. The no-argument Handler binds to the looper of the constructing thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case JNI.HANDLE_CALL_SINA_WEIBO:
					JNI.CallSinaWeibo();
					break;
				case JNI.HANDLE_CALL_QQ:
					JNI.CallQQLogin();
					break;
				case JNI.HANDLE_CALL_ALIX:
					JNI.CallAlixPay();
					break;
				case JNI.HANDLE_CALL_UNIONPAY:
					JNI.CallUnionPay();
					break;
				case JNI.HANDLE_CALL_WEBVIEW:
					JNI.CallWebView((String) msg.obj);
					break;
				case JNI.HANDLE_SHARE_SINA_WEIBO:
					JNI.ShareSinaWeibo((Oauth2AccessToken) msg.obj);
					break;
				// Both share codes fall through to one call, and msg.what tells ShareWeixin which
				// of the two was asked for.
				case JNI.HANDLE_CALL_WEIXIN:
				case JNI.HANDLE_CALL_FRIEND:
					JNI.ShareWeixin((String) msg.obj, msg.what);
					break;
				case JNI.HANDLE_SHARE_WEIXIN_SUCCESS:
					JNI.setShareWeiboSuccess();
					break;
				default:
					break;
				}
			}
		};
	}

	public void setTextField(final CrazyEditText textField) {
		textField.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					isShowingContentText = true;
					textField.setText(mRenderer.getContentText());
					isShowingContentText = false;
				}
			}
		});
		textField.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, final int before, int count) {
				if (isShowingContentText)
					return;
				// Only the newly inserted part is sent, after one backspace for each replaced
				// character. For example, appending d to abc gives start 3, before 0 and count 1,
				// so no deletes and one insert of d.
				final String text = s.subSequence(start, start + count).toString();
				queueEvent(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i < before; i++)
							mRenderer.handleDeleteBackward();
						if (text.length() > 0)
							mRenderer.handleInsertText(text);
					}
				});
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		textField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId != EditorInfo.IME_ACTION_DONE)
					return false;
				// On Done the whole field text becomes the engine's content text, not just the
				// last edit. Other actions return false and are left to the system.
				final String text = v.getText().toString();
				queueEvent(new Runnable() {
					@Override
					public void run() {
						mRenderer.setContentText(text);
					}
				});
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The masked action drops the pointer index bits, so a second finger going down or up
		// compares equal to ACTION_POINTER_DOWN or ACTION_POINTER_UP.
		final int action = event.getActionMasked();
		final int count = event.getPointerCount();
		// Coordinates are copied now because the MotionEvent may be recycled before the GL thread
		// runs the task. They are truncated to ints, and every pointer is sent, not only the one
		// that changed.
		final int[] x = new int[count];
		final int[] y = new int[count];
		for (int i = 0; i < count; i++) {
			x[i] = (int) event.getX(i);
			y[i] = (int) event.getY(i);
		}
		queueEvent(new Runnable() {
			@Override
			public void run() {
				if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
					mRenderer.handleTouchDown(count, x, y);
				else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
					mRenderer.handleTouchUp(count, x, y);
				else if (action == MotionEvent.ACTION_MOVE)
					mRenderer.handleTouchMove(count, x, y);
			}
		});
		return true;
	}

	// Only the keys that the game takes go to the engine.
	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU)
			return false;
		queueEvent(new Runnable() {
			@Override
			public void run() {
				mRenderer.handleKeyDown(keyCode);
			}
		});
		return true;
	}

	@Override
	public void onPause() {
		// The pause is queued before super.onPause pauses the GL thread. The resume is queued only
		// after super.onResume has restarted it.
		queueEvent(new Runnable() {
			@Override
			public void run() {
				mRenderer.handleOnPause();
			}
		});
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		queueEvent(new Runnable() {
			@Override
			public void run() {
				mRenderer.handleOnResume();
			}
		});
	}
}
