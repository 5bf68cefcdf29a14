// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the share request.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public class SendMessageToWX {
	public static class Req extends BaseReq {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;
		public WXMediaMessage message;
		public int scene;

		@Override
		public void toBundle(Bundle bundle) {
			// Plain keys here; the WeChat SDK's bundle keys start with _wxapi_.
			super.toBundle(bundle);
			bundle.putInt("scene", scene);
			bundle.putString("title", message.title);
			bundle.putString("description", message.description);
			bundle.putString("webpageUrl", message.mediaObject.webpageUrl);
			bundle.putByteArray("thumbData", message.thumbData);
		}
	}
}
