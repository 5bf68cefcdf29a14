package com.milerix.FinaleOfThrone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.alipay.android.appDemo4.AlixDemo;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.unionpay.upomp.tbow.paymain;
import com.unionpay.upomp.tbow.utils.MyBaseActivity;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class JNI{
    /**
     * Set by Init and cleared by onDestroy, marking whether activity setup has run.
     */
    static boolean isInitActivity = false;
	/**
	 * Must run after CrazyPanda.activity_ is set, because InitDeviceInfo reads it to reach the
	 * telephony and Wi-Fi services.
	 */
	public static void Init() {
		isInitActivity = true;
		InitDeviceInfo();
	}

	public static void onCreate() {
		nativeOnCreate();
	}

	/**
	 * Teardown order is native side first, then the activity reference and SDK, and finally
	 * killProcess, so no code after it runs and the next launch starts a new process.
	 */
	public static void onDestroy() {
        Log.i("JNI", "jni destroy");
		isInitActivity = false;
		nativeOnDestroy();
		
		CrazyPanda.activity_ = null;
        UniSdk.getInstance().destroySdk();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void onPause() {
		nativeOnPause();
	}

	public static void onResume() {
		nativeOnResume();
	}

	public static void onResize(int w, int h) {
		nativeResize(w, h);
	}

	public static void Render() {
        nativeRender();
	}

	public static void OnTouchDown(int count, int[] xarray, int[] yarray) {
		nativeTouchDown(count, xarray, yarray);
	}

	public static void OnTouchUp(int count, int[] xarray, int[] yarray) {
		nativeTouchUp(count, xarray, yarray);
	}

	public static void OnTouchMove(int count, int[] xarray, int[] yarray) {
		nativeTouchMove(count, xarray, yarray);
	}

	public static void onKeyDown(int keyCode) {
		// A false result from nativeKeyDown is taken as a request to quit, so the key ends the
		// whole process through onDestroy.
		if(!nativeKeyDown(keyCode))
		{
		    Log.i("JNI", "exit game!!!");
			onDestroy();
		}
	}

	public static void setApkPath(String PackagePath) {
		nativeSetApkPath(PackagePath);
	}

	public static void setFileDir(String dir) {
		nativeSetFileDir(dir);
	}

	public static void onSensorChanged(float x, float y, float z) {
		nativeOnSensorChanged(x, y, z);
	}

    public static String getContentText(){
        return nativeGetContentText();
    }

    public static void setContentText(String str){
        nativeSetContentText(str);
    }

    public static void handleInsertText(String text){
        Log.i("CrazyPanda","jni call insert text");
        nativeInsertText(text);
    }

    public static void handleDeleteBackward(){
        nativeDeleteBackward();
    }

    public static int getVersionCode(){
        // Both version getters throw NullPointerException if called after onDestroy or GotoWebsite
        // has set CrazyPanda.activity_ to null.
        return CrazyPanda.activity_.getVersionCode();
    }
    public static String getVersionName(){
        return CrazyPanda.activity_.getVersionName();
    }

    //--------------------UNISDK------------------------------------

    public static native void nativeUniSdkInitCallBack(boolean success);
    /**
     * Public, unlike the other native methods, so code outside this class can pass key/value
     * parameters and report init, login and pay outcomes to the engine.
     */
    public static native void nativeUniSdkSetParam(String key, String value);
    public static native void nativeUniSdkLoginCallBack(boolean success);
    public static native void nativeUniSdkPayCallBack(boolean success);

    //--------------------------------------------------------------
	
	private static native void nativeOnCreate();
	private static native void nativeOnDestroy();
	private static native void nativeOnPause();
	private static native void nativeOnResume();
	private static native void nativeResize(int w, int h);
	private static native boolean nativeRender();
	private static native void nativeTouchDown(int count, int[] xarray, int[] yarray);
	private static native void nativeTouchUp(int count, int[] xarray, int[] yarray);
	private static native void nativeTouchMove(int count, int[] xarray, int[] yarray);
	private static native boolean nativeKeyDown(int keyCode);
	private static native void nativeSetApkPath(String path);
	private static native void nativeSetFileDir(String path);
    private static native void nativeOnSensorChanged(float x, float y, float z);
    private static native String nativeGetContentText();
    private static native void nativeSetContentText(String str);
    private static native void nativeInsertText(String str);
    private static native void nativeDeleteBackward();

    //---------------------新浪微博重定向回调--------------------------------------------------------------
    public static final int HANDLE_CALL_BACK_SINA_WEIBO = 5;
    private native static void nativeSetSinaWeiboToken(String token);
    private native static void nativeSetShareWeiboSuccess(int type);
    //---------------------QQ重定向回调--------------------------------------------------------------
    public static final int HANDLE_CALL_QQ = 10;
    public static final int HANDLE_CALL_BACK_QQ = 11;
    //---------------------支付宝--------------------------------------------------------------
    public static final int HANDLE_CALL_ALIX = 20;
    /**
     * Staged by GotoAlixPay and read by CallAlixPay; a second GotoAlixPay before the handler runs
     * overwrites the first order.
     */
    private static int price;
    private static String payNo;
    private static AlixDemo alixDemo = new AlixDemo();
    //---------------------银联--------------------------------------------------------------
    private native static void nativeSetUnionResult(String result);
    /**
     * Set only by GotoUnionPay with a non-null value and read by CallUnionPay.
     */
    private static String unionPayNo;
    public static final int HANDLE_CALL_UNIONPAY = 21;
    //---------------------Webview--------------------------------------------------------------
    public static final int HANDLE_CALL_WEBVIEW = 22;
    //---------------------SinaWeibo--------------------------------------------------------------
    private static final String CONSUMER_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "http://www.studio.example";
    public  static final int HANDLE_CALL_SINA_WEIBO = 4;
    public  static final int HANDLE_SHARE_SINA_WEIBO = 30;
    public  static final int HANDLE_SHARE_SINA_WEIBO_SUCCESS = 31;
    /**
     * Replaced with a new instance on every CallSinaWeibo.
     */
    private static Weibo mWeibo = null;
    public static Oauth2AccessToken mAccessToken = null;
    //---------------------Weixin--------------------------------------------------------------
    public static final int HANDLE_CALL_WEIXIN = 32;
    public static final int HANDLE_CALL_FRIEND = 33;
    public static final int HANDLE_SHARE_WEIXIN_SUCCESS = 34;
    //-----------------------------------------------------------------------------------
	
	private static String rootPath;
	private static String deviceId;
	private static String country;
	private static String language;
	private static String deviceType;
	private static String deviceOS;
	
	/**
	 * Caches device strings once, so each Get* accessor returns null until Init has run.
	 */
	public static void InitDeviceInfo() {
		File sdCardDir = Environment.getExternalStorageDirectory();

		// The storage root is concatenated with sdkResPath, e.g. a root of /sdcard gives
		// /sdcard/AOne/FinaleOfThrone/data/.
		rootPath = (sdCardDir.getAbsoluteFile() + UniSdk.sdkResPath());
		
		country = Locale.getDefault().getCountry();
		language = Locale.getDefault().getLanguage();
		deviceType = android.os.Build.MODEL;
		// No separator is added, so a release of 4.4 yields android4.4.
		deviceOS = "android" + android.os.Build.VERSION.RELEASE;
		
		TelephonyManager tmManager = (TelephonyManager) (CrazyPanda.activity_.getSystemService(Context.TELEPHONY_SERVICE));
		deviceId = tmManager.getDeviceId();
		// Fall back to the Wi-Fi MAC address when no telephony id is available
		if(deviceId == null)
		{
			WifiManager wm = (WifiManager)CrazyPanda.activity_.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			deviceId = wm.getConnectionInfo().getMacAddress();
		}		
	}
	
	public static String GetRootPath() {
		return rootPath;
	}
	
	public static String GetDeviceId() {	
		// String.valueOf keeps the log call from receiving a null message when no id was found.
		Log.i("Jni", String.valueOf(deviceId));
		return deviceId;		
	}
	
	public static String GetCountry() {
		return country;
	}
	
	public static String GetLanguage() {
		return language;
	}
	
	public static String GetDeviceType() {
		return deviceType;
	}
	
	public static String GetDeviceOS() {
		return deviceOS;
	}
	
	/**
	 * Opens the URI in another app and then ends this process immediately; unlike onDestroy,
	 * neither nativeOnDestroy nor the SDK destroy runs on this path.
	 */
	public static void GotoWebsite(String uriStr) {		
		CrazyPanda.activity_.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr)));
		
		CrazyPanda.activity_ = null;
		android.os.Process.killProcess(android.os.Process.myPid());			
	}
	
	/**
	 * weiboType records why Weibo authorization started (0 for login, 1 for share) and is read by
	 * setCallWebCallback afterwards. shareType is echoed to native on share success and is written
	 * by both the Weibo and Weixin paths, so the most recent share call decides it.
	 */
	private static int weiboType = 0;
	private static int shareType = 0;
	private static String shareContent = null;
	public static void GotoSinaWeibo() {
		// Resetting to 0 makes the auth result go to native as a login token, even if an earlier
		// share set 1.
		weiboType = 0;
		Message msgMessage = new Message();
		msgMessage.what = JNI.HANDLE_CALL_SINA_WEIBO;
		CrazyGLSurfaceView.handler.sendMessage(msgMessage);
	}
	public static void CallSinaWeibo()
	{
		mWeibo = Weibo.getInstance(CONSUMER_KEY, REDIRECT_URL);
		// Both login and share paths reach this OAuth dialog; its result arrives in
		// setCallWebCallback through AuthDialogListener.
		mWeibo.authorize( CrazyPanda.activity_, new AuthDialogListener());
	}
	
	public static void GotoShareSinaWeibo(String content,int type)
	{
		JNI.shareType = type;
		weiboType = 1;
		Message msgMessage = new Message();
		// Shares post the same code as login, so authorization runs before every share; weiboType
		// 1 then routes the token to HANDLE_SHARE_SINA_WEIBO instead of native.
		msgMessage.what = JNI.HANDLE_CALL_SINA_WEIBO;
		shareContent = content;
		CrazyGLSurfaceView.handler.sendMessage(msgMessage);
	}
	
	public static void ShareSinaWeibo(Oauth2AccessToken accessToken)
	{	
        StatusesAPI statusesAPI = new StatusesAPI(accessToken);  	    
	    // Uploads shareContent with the share.j image under the resource path; when that file is
	    // missing it returns after logging, without calling any native callback.
	    String sendFile = Environment.getExternalStorageDirectory().getAbsoluteFile() + UniSdk.sdkResPath() + "/UI/Cover/share.j";
	    File file=new File(sendFile);
        if(!file.exists()){
            Log.i("JNI","weibo share image not exist!!!");
            return;
        }
	    statusesAPI.upload(shareContent, sendFile, null, null, new RequestListener() {
            @Override
            public void onIOException(IOException e) {
            }
        
            @Override
            public void onError(WeiboException error) {
                String out = error.getMessage();
                // An error message containing 20019 gets its own prompt; any other error shows the
                // raw message.
                if( out.indexOf("20019") != -1)
                    CrazyPanda.showMessageBox("提示","微博发送过于频繁，请稍后再试！");
                else
                    CrazyPanda.showMessageBox("提示","Auth error : " + out);
            }
        
            @Override
            public void onComplete(String response) {
                // Only a completed upload reports success to native, using the stored shareType.
                setShareWeiboSuccess();
            }
	    });
	}

    public static void setCallWebCallback(Oauth2AccessToken accessToken){
        // weiboType 0 passes the token string to native; any other value posts the token object as
        // HANDLE_SHARE_SINA_WEIBO for the upload step.
        if(weiboType == 0)
            setSinaWeiboToken(accessToken.getToken());
        else 
        {
            Message msgMessage = new Message();
            msgMessage.what = JNI.HANDLE_SHARE_SINA_WEIBO;
            msgMessage.obj = accessToken;
            CrazyGLSurfaceView.handler.sendMessage(msgMessage);
        }
    }
	
	public static void setSinaWeiboToken(String token){
	    nativeSetSinaWeiboToken(token);
	}
	
	public static void setShareWeiboSuccess()
	{
		// Reports the shareType of the most recent share call, whichever platform set it.
		nativeSetShareWeiboSuccess(JNI.shareType);
	}
	//分享微信
	public static void GotoShareWeixin(String content, int type)
	{
		// Stores type and posts the text as Message.obj; GotoShareFriend is identical except for
		// the HANDLE_CALL_FRIEND code.
		Log.i("JNI","GotoShareWeixin");
		JNI.shareType = type;
		Message msgMessage = new Message();
		msgMessage.what = JNI.HANDLE_CALL_WEIXIN;
		msgMessage.obj = content;
		CrazyGLSurfaceView.handler.sendMessage(msgMessage);
	}
	public static void GotoShareFriend(String content, int type)
	{
		Log.i("JNI","GotoShareFriend");
		JNI.shareType = type;
		Message msgMessage = new Message();
		msgMessage.what = JNI.HANDLE_CALL_FRIEND;
		msgMessage.obj = content;
		CrazyGLSurfaceView.handler.sendMessage(msgMessage);
	}
	
    /**
     * Created and registered on the first ShareWeixin and reused by later calls.
     */
    public static IWXAPI weixinApi = null;
	public static void ShareWeixin(String content,int type)
	{
	    Log.i("JNI","ShareWeixin 1111111111111");     
	    String appId = UniSdk.getWeixinAppId();

		if(weixinApi == null)
		{
		    weixinApi = WXAPIFactory.createWXAPI(CrazyPanda.activity_, appId, true);  
		    weixinApi.registerApp(appId); 
		}	    

		if(weixinApi.isWXAppInstalled()){
	        Log.i("JNI","ShareWeixin=========");     
		    String sendFile = Environment.getExternalStorageDirectory().getAbsoluteFile() + UniSdk.sdkResPath() + "/UI/Cover/share.j";
		    File file=new File(sendFile);
		    // Uses the same share.j image as the Weibo path; when it is missing the method returns
		    // after logging and no request is sent.
		    if(!file.exists()){
		        Log.i("JNI","weibo share image not exist!!!");
		        return;
		    }
            Log.i("JNI","weibo share image exist!!!");
		    WXWebpageObject webpage = new WXWebpageObject();
	        webpage.webpageUrl = "share.studio.example";
	        WXMediaMessage msg = new WXMediaMessage(webpage);
	        msg.title = content;
	        msg.description = "《天下》你不可错过的手游";

	        Bitmap bmp = BitmapFactory.decodeFile(sendFile);	        
	        msg.thumbData = Util.bmpToByteArray(bmp, true);
        
	        SendMessageToWX.Req req = new SendMessageToWX.Req();
	        // The current time in milliseconds serves as the transaction id, so requests sent in
	        // different milliseconds get different ids.
	        req.transaction = String.valueOf(System.currentTimeMillis());
	        req.message = msg;
	        // HANDLE_CALL_WEIXIN selects a chat session; any other type posts to the timeline.
	        if(type==HANDLE_CALL_WEIXIN)//分享给朋友
	        	req.scene = SendMessageToWX.Req.WXSceneSession;
	        else //分享到朋友圈
	        	req.scene = SendMessageToWX.Req.WXSceneTimeline;
	        weixinApi.sendReq(req);
	    }
	    else{
	        CrazyPanda.showMessageBox("提示","您尚未安装微信！");
        }
	}
    
	public static void GotoShareWeixinSuccess(){
		// Posts the Weixin success notice to the handler instead of calling native from here.
		Message msgMessage = new Message();
		msgMessage.what = JNI.HANDLE_SHARE_WEIXIN_SUCCESS;		
		CrazyGLSurfaceView.handler.sendMessage(msgMessage);
	}
	
	public static void GotoQQLogin()
	{
		Message msgMessage = new Message();
		msgMessage.what = JNI.HANDLE_CALL_QQ;
		CrazyGLSurfaceView.handler.sendMessage(msgMessage);
	}
	public static void CallQQLogin()
	{			
		// A new Tencent instance is created on each call and kept in CrazyPanda.mTencent; login
		// results go to BaseUiListener.
		CrazyPanda.mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", CrazyPanda.activity_);
        CrazyPanda.mTencent.login( CrazyPanda.activity_,"get_simple_userinfo", new BaseUiListener());
	}
	
	public static void GotoAlixPay(int price_, String payNo_)
	{
		price = price_;
		payNo = payNo_;
		Message msgMessage = new Message();
		msgMessage.what = JNI.HANDLE_CALL_ALIX;
		CrazyGLSurfaceView.handler.sendMessage(msgMessage);
	}
	
	public static void CallAlixPay()
	{		
		// Sends whichever price and payNo the last GotoAlixPay stored.
		alixDemo.onItemClick(price, payNo);
	}

    public static void SetFramePerSecond(int FPS)//设置帧率
    {     
    	System.out.println("c setted frame " + FPS);
        // Called with the frame rate chosen by the caller and passes it unchanged to
        // CrazyRenderer.
        CrazyRenderer.setFrame(FPS);
    }
    
	public static void GotoUnionPay(String payNo_)
	{
       // A null order number is logged and dropped, so no message is posted and unionPayNo keeps
       // its previous value.
       if(payNo_ == null)
       {
           Log.i("GotoUnionPay", "the pay no is null!!!!!");
           return;
       }
	   unionPayNo = payNo_;
	   Message msgMessage = new Message();
	   msgMessage.what = JNI.HANDLE_CALL_UNIONPAY;
	   CrazyGLSurfaceView.handler.sendMessage(msgMessage);
	}	
	
	public static void CallUnionPay()
	{		
        // The package name is set on MyBaseActivity before paymain is launched with the order
        // data.
        MyBaseActivity.setPackageName(CrazyPanda.activity_.getPackageName());
        Intent intent = new Intent(CrazyPanda.activity_, paymain.class);
        Bundle bundle = new Bundle();
        // unionPayNo is placed directly after the XML declaration, so it has to be the XML body
        // itself.
        final String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"+unionPayNo;
        bundle.putString("xml", xml);
        intent.putExtras(bundle);
        CrazyPanda.activity_.startActivity(intent);
	}
	
	public static void SetUnionResult(String msg)
	{
		// Hands a union pay result string to native unchanged.
		nativeSetUnionResult(msg);
	}

    public static void GotoWebView(String portal){
        Message msgMessage = new Message();
        msgMessage.what = JNI.HANDLE_CALL_WEBVIEW;
        // The URL travels as Message.obj rather than a static field.
        msgMessage.obj = portal;
        CrazyGLSurfaceView.handler.sendMessage(msgMessage);
    }
    public static void CallWebView(String portal){       
        // Replaces the activity's content with the shared WebView, sets isInWebView and then calls
        // the native pause, so the engine is paused while the page is shown.
        CrazyPanda.webView.loadUrl(portal);
        CrazyPanda.activity_.setContentView(CrazyPanda.webView);
        CrazyPanda.isInWebView = true;
        JNI.onPause();
    }
}
