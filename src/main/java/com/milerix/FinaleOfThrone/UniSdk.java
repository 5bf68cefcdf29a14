/*
 * Abstract base for a pluggable platform SDK: getInstance obtains one concrete implementation from
 * UniSdkFactory and caches it, and subclasses supply init, login, pay, lifecycle and destroy.
 * setUniSdkActivity records the activity before handing it to the subclass through
 * setActivityImpl. Static sdk* helpers forward to CrazyActivity, while the remaining statics
 * return fixed values that JNI uses for storage paths and the Weixin app id.
 */
package com.milerix.FinaleOfThrone;

import android.app.Activity;

import com.milerix.unisdk.UniSdkFactory;

public abstract class UniSdk {

    private static UniSdk instance = null;
    public static UniSdk getInstance(){
        // The factory is consulted only while instance is null, so later calls return the same
        // object.
        if(instance == null)
            instance = UniSdkFactory.getSdk();
        
        return instance;
    }
    protected final String TAG = "UNI SDK";
    protected    Activity             _gameActivity         = null;

    protected UniSdk()
    {
    }

    public Activity getActivity()
    {
        return _gameActivity;
    }
    
    public void setUniSdkActivity(final Activity activity)
    {
        _gameActivity = activity;
        setActivityImpl(activity);
    }

    abstract protected void setActivityImpl(final Activity activity);

    public abstract void init();
    public abstract void login();
    public abstract void pay(int money, String productName, String innerOrder);
    public abstract void onResume();
    public abstract void onPause();
    public abstract void destroySdk();
    
    public void metaMethod(String identify)
    {
        
    }
    
    public static void sdkInit()
    {
        CrazyActivity.sdkInit();
    }

    public static void sdkLogin()
    {
        CrazyActivity.sdkLogin();
    }

    public static void sdkPay(int price, String productName, String innerOrder)
    {
        // The productName argument is ignored; a fixed product label is always passed on.
        CrazyActivity.sdkPay(price, "元宝支付", innerOrder);
    }

    public static void sdkMetaMethod(final String identify)
    {
        CrazyActivity.sdkMetaMethod(identify);
    }
    
    public static int getSdkType()
    {
        return 0;
    }

    public static String getWeixinAppId()
    {
        return "YOUR_WEIXIN_APP_ID";
    }

    public static String sdkResPath()
    {
        // Begins with a slash so it can be appended directly to the external storage root.
        return "/AOne/FinaleOfThrone/data/";
    }
}
