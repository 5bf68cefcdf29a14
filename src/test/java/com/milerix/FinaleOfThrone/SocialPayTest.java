/*
 * Tests the sign-in, share and payment paths that JNI opens, standing in for each outside party at
 * its entry point. The Weibo page is answered by following its redirect, QQ and WeChat by result
 * intents, and the payment plugins by static fields. Each test checks the native calls or the
 * boxes shown.
 */
package com.milerix.FinaleOfThrone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alipay.android.appDemo4.AlixDemo;
import com.milerix.FinaleOfThrone.wxapi.WXEntryActivity;
import com.milerix.engine.ShadowJNI;
import com.unionpay.upomp.tbow.activity.UPOMP;
import com.unionpay.upomp.tbow.paymain;
import com.weibo.sdk.android.Oauth2AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SocialPayTest extends GameTest {
	// The Weibo sign-in page goes to the redirect URL with these parameters.
	private static void weiboSignIn(String parameters) {
		idle();
		// The sign-in dialog's content view holds the web page as its first child.
		WebView page = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		// The token and expiry come after the # of the redirect URL, which the page's client
		// intercepts.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.studio.example#" + parameters);
	}

	@Test
	public void weiboLoginGivesTokenToEngine() {
		playing();
		JNI.GotoSinaWeibo();
		weiboSignIn("access_token=2.00abc&expires_in=3600");
		// A plain login passes only the Weibo token to the engine; no share runs.
		assertEquals(Arrays.asList("nativeSetSinaWeiboToken 2.00abc"), ShadowJNI.calls);
	}

	@Test
	public void weiboShareUploadsCoverThenServerErrorsShowBoxes() {
		playing();
		JNI.GotoShareSinaWeibo("来战", 3);
		weiboSignIn("access_token=2.00abc&expires_in=3600");
		// The first share succeeds with the 3 it was given. Repeating it at once shows the
		// too-frequent box. Calling ShareSinaWeibo directly with an expiry of 0 ends in an Auth
		// error box.
		waitFor("nativeSetShareWeiboSuccess 3");
		JNI.GotoShareSinaWeibo("来战", 3);
		weiboSignIn("access_token=2.00abc&expires_in=3600");
		waitForBox("微博发送过于频繁，请稍后再试！");
		JNI.GotoShareSinaWeibo("再战", 3);
		JNI.ShareSinaWeibo(new Oauth2AccessToken("2.00abc", "0"));
		waitForBox("Auth error : ");
	}

	@Test
	public void weixinShareSendsCoverToChatOrTimelineAndSuccessReachesEngine() {
		CrazyPanda game = playing();
		JNI.GotoShareWeixin("来战", 6);
		// Without the WeChat package, the share shows a box and starts nothing; the package is
		// then installed on the shadow package manager.
		waitForBox("您尚未安装微信！");
		PackageInfo weixin = new PackageInfo();
		weixin.packageName = "com.tencent.mm";
		shadowOf(game.getPackageManager()).installPackage(weixin);

		// Two shares are requested. The started intents carry scene 0 and then scene 1, with the
		// cover as thumbnail bytes.
		JNI.GotoShareFriend("来战", 6);
		JNI.GotoShareWeixin("来战", 6);
		idle();
		Intent chat = shadowOf(game).getNextStartedActivity();
		assertEquals("com.tencent.mm", chat.getPackage());
		assertEquals(0, chat.getIntExtra("scene", -1));
		assertEquals("来战", chat.getStringExtra("title"));
		assertEquals("share.studio.example", chat.getStringExtra("webpageUrl"));
		assertTrue(chat.getByteArrayExtra("thumbData").length > 0);
		assertEquals(1, shadowOf(game).getNextStartedActivity().getIntExtra("scene", -1));

		// errCode -2 is ignored; only the 0 response records a success, carrying the 6 given at
		// share time.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", -2)).setup();
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", 0)).setup();
		idle();
		assertEquals(Arrays.asList("nativeSetShareWeiboSuccess 6"), ShadowJNI.calls);
	}

	@Test
	public void qqLoginGivesOpenidAndTokenToEngine() {
		CrazyPanda game = playing();
		JNI.GotoQQLogin();
		idle();
		Intent signIn = shadowOf(game).getNextStartedActivityForResult().intent;
		// The first sign-in returns openid and token and the second is canceled, so the calls show
		// both params, a success and then one failure.
		shadowOf(game).receiveResult(signIn, Activity.RESULT_OK,
				new Intent().putExtra("response", "{\"openid\":\"A1B2\",\"access_token\":\"T9\"}"));
		JNI.GotoQQLogin();
		idle();
		shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("nativeUniSdkSetParam openid A1B2", "nativeUniSdkSetParam access_token T9",
				"nativeUniSdkLoginCallBack true", "nativeUniSdkLoginCallBack false"), ShadowJNI.calls);
	}

	@Test
	public void alixPayOrderReachesAlipayUnpaid() {
		playing();
		JNI.GotoAlixPay(600, "FT20261217001");
		idle();
		// The order text handed to Alipay must hold the order number and the price.
		assertTrue(AlixDemo.lastOrder.contains("FT20261217001"));
		assertTrue(AlixDemo.lastOrder.contains("600"));
	}

	@Test
	public void unionPayOpensPluginWithOrderAndResultReachesEngine() {
		CrazyPanda game = playing();
		// A null order starts nothing. A real order starts the plugin with an XML declaration put
		// before it.
		JNI.GotoUnionPay(null);
		idle();
		assertNull(shadowOf(game).getNextStartedActivity());
		JNI.GotoUnionPay("<upomp><merchantOrderId>7</merchantOrderId></upomp>");
		idle();
		Intent plugin = shadowOf(game).getNextStartedActivity();
		assertEquals(paymain.class.getName(), plugin.getComponent().getClassName());
		assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\"?><upomp><merchantOrderId>7</merchantOrderId></upomp>",
				plugin.getStringExtra("xml"));

		// The result is read on resume: the first result is not passed on, while the second, an
		// UpPay.Rsp with respCode 0000, is.
		controller.pause();
		UPOMP.payResult = "<upomp><respCode>9</respCode></upomp>";
		controller.resume();
		assertFalse(ShadowJNI.calls.contains("nativeSetUnionResult " + UPOMP.payResult));
		controller.pause();
		UPOMP.payResult = "<UpPay.Rsp><respCode>0000</respCode></UpPay.Rsp>";
		controller.resume();
		assertTrue(ShadowJNI.calls.contains("nativeSetUnionResult " + UPOMP.payResult));
	}

	@Test
	public void uniSdkCallsRunAdapterOnUiThread() throws Exception {
		playing();
		// The calls come from a plain thread, as from the GL thread. Nothing is recorded until the
		// main looper runs, so they were posted to the UI thread.
		Thread glThread = new Thread(() -> {
			UniSdk.sdkInit();
			UniSdk.sdkLogin();
			UniSdk.sdkPay(6, "元宝", "FT1");
			UniSdk.sdkMetaMethod("exit");
		});
		glThread.start();
		glThread.join();
		assertTrue(ShadowJNI.calls.isEmpty());
		idle();
		// NoPlatformSdk answers init true, login false and pay false; the exit meta method records
		// nothing.
		assertEquals(Arrays.asList("nativeUniSdkInitCallBack true", "nativeUniSdkLoginCallBack false", "nativeUniSdkPayCallBack false"),
				ShadowJNI.calls);
	}
}
