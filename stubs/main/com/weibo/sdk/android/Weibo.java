// Stand-in for the Weibo SDK (com.weibo.sdk.android): shows the sign-in page in a web view dialog
// and gives the listener the parameters of the redirect URL. No Weibo service here.
package com.weibo.sdk.android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Weibo {
	private final String appKey;
	private final String redirectUrl;

	private Weibo(String appKey, String redirectUrl) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
	}

	/**
	 * Each call builds a new instance in this stub, unlike the Weibo SDK, which keeps one shared
	 * instance.
	 */
	public static Weibo getInstance(String appKey, String redirectUrl) {
		return new Weibo(appKey, redirectUrl);
	}

	public void authorize(Context context, final WeiboAuthListener listener) {
		final Dialog dialog = new Dialog(context);
		WebView page = new WebView(context);
		page.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (!url.startsWith(redirectUrl))
					return false;
				Bundle values = new Bundle();
				for (String pair : url.replaceFirst("^[^?#]*[?#]", "").split("&")) {
					String[] keyValue = pair.split("=", 2);
					if (keyValue.length == 2)
						values.putString(keyValue[0], Uri.decode(keyValue[1]));
				}
				dialog.setOnCancelListener(null);
				dialog.dismiss();
				listener.onComplete(values);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				dialog.dismiss();
				listener.onError(new WeiboDialogError(description));
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				listener.onCancel();
			}
		});
		dialog.setContentView(page);
		dialog.show();
		page.loadUrl("https://api.weibo.com/oauth2/authorize?display=mobile&response_type=token&client_id="
				+ appKey + "&redirect_uri=" + Uri.encode(redirectUrl));
	}
}
