package com.milerix.FinaleOfThrone;

import android.os.Bundle;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;

/**
 * Weibo's sign-in answer: a valid token goes on to JNI for the login or the share.
 */
public class AuthDialogListener implements WeiboAuthListener {
	@Override
	public void onComplete(Bundle values) {
		JNI.mAccessToken = new Oauth2AccessToken(values.getString("access_token"), values.getString("expires_in"));
		if (JNI.mAccessToken.isSessionValid())
			JNI.setCallWebCallback(JNI.mAccessToken);
	}

	@Override
	public void onError(WeiboDialogError e) {
		CrazyPanda.showMessageBox("提示", "Auth error : " + e.getMessage());
	}

	@Override
	public void onCancel() {
	}
}
