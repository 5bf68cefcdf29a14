/*
 * Receives WeChat's result intent, hands it to the API's handler with this activity as listener,
 * and finishes at once. Only an ERR_OK response calls JNI.GotoShareWeixinSuccess, so cancels and
 * failures are dropped without notice.
 */
package com.milerix.FinaleOfThrone.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.milerix.FinaleOfThrone.JNI;
import com.milerix.FinaleOfThrone.UniSdk;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Where WeChat answers a share: a success tells the engine.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, UniSdk.getWeixinAppId(), true).handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_OK)
			JNI.GotoShareWeixinSuccess();
	}
}
