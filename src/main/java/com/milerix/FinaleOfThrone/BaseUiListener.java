/*
 * Passes the QQ sign-in result to the engine: on success it sets the openid and access token as
 * parameters and then reports login success, while an error or a cancel reports failure.
 */
package com.milerix.FinaleOfThrone;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ's sign-in answer: openid and token go to the engine, then the login result.
 */
public class BaseUiListener implements IUiListener {
	@Override
	public void onComplete(JSONObject response) {
		// If access_token is missing, getString throws after openid has already been sent, so the
		// engine gets openid and then a failed login.
		try {
			JNI.nativeUniSdkSetParam("openid", response.getString("openid"));
			JNI.nativeUniSdkSetParam("access_token", response.getString("access_token"));
			JNI.nativeUniSdkLoginCallBack(true);
		} catch (JSONException e) {
			JNI.nativeUniSdkLoginCallBack(false);
		}
	}

	@Override
	public void onError(UiError e) {
		JNI.nativeUniSdkLoginCallBack(false);
	}

	@Override
	public void onCancel() {
		JNI.nativeUniSdkLoginCallBack(false);
	}
}
