// Stand-in for the Weibo SDK (com.weibo.sdk.android): the Weibo server refused a request.
package com.weibo.sdk.android;

public class WeiboException extends Exception {
	public WeiboException(String message) {
		super(message);
	}
}
