// Stand-in for the Weibo SDK (com.weibo.sdk.android.api) and the Weibo server behind it: an
// upload reads the picture and is checked as the server checks it, off the UI thread.
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.FileInputStream;
import java.io.IOException;

public class StatusesAPI {
	private static String lastStatus;
	private final Oauth2AccessToken token;

	public StatusesAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	public void upload(final String status, final String file, String lat, String lon, final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				long size;
				try {
					FileInputStream in = new FileInputStream(file);
					size = in.getChannel().size();
					in.close();
				} catch (IOException e) {
					listener.onIOException(e);
					return;
				}
				if (token == null || !token.isSessionValid()) {
					listener.onError(new WeiboException("21332: invalid access token"));
				} else if (status.equals(lastStatus)) {
					listener.onError(new WeiboException("20019: repeated weibo text"));
				} else {
					lastStatus = status;
					listener.onComplete("{\"text\":\"" + status + "\",\"pic_size\":" + size + "}");
				}
			}
		}.start();
	}
}
