// Stand-in for the QQ SDK (com.tencent.tauth): starts QQ's sign-in for a result and hands the
// answer that comes back to the listener. No QQ sign-in service here.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private static final int REQUEST_LOGIN = 11101;
	private final String appId;
	private IUiListener listener;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		this.listener = listener;
		Intent intent = new Intent("com.tencent.open.agent.AgentActivity");
		intent.setPackage("com.tencent.mobileqq");
		intent.putExtra("client_id", appId);
		intent.putExtra("scope", scope);
		activity.startActivityForResult(intent, REQUEST_LOGIN);
		return 0;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_LOGIN || listener == null)
			return;
		if (resultCode != Activity.RESULT_OK || data == null) {
			listener.onCancel();
			return;
		}
		String response = data.getStringExtra("response");
		try {
			listener.onComplete(new JSONObject(String.valueOf(response)));
		} catch (JSONException e) {
			listener.onError(new UiError(-4, e.getMessage()));
		}
	}
}
