// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): WeChat's answer.
package com.tencent.mm.sdk.openapi;

public class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
	}

	public int errCode;
}
