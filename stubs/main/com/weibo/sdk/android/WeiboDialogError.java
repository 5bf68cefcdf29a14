// Stand-in for the Weibo SDK (com.weibo.sdk.android): the sign-in page failed.
package com.weibo.sdk.android;

public class WeiboDialogError extends Exception {
	public WeiboDialogError(String message) {
		super(message);
	}
}
