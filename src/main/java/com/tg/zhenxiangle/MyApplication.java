/*
 * Sets up process-wide state when the app starts. It keeps static handles to the application and
 * its context, registers the four LoadSir page states with loading as the default, and creates and
 * registers the WeChat API object that wxLogin later uses.
 */
package com.tg.zhenxiangle;

import android.app.Application;
import android.content.Context;

import com.kingja.loadsir.core.LoadSir;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tg.zhenxiangle.util.loadpage.EmptyCallback;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;
import com.tg.zhenxiangle.util.loadpage.LoadingCallback;
import com.tg.zhenxiangle.util.loadpage.TimeoutCallback;

public class MyApplication extends Application {

    /**
     * 微信开放平台的 AppID（发布时填入）
     */
    public static final String WX_APP_ID = "wx_app_id";

    /**
     * This field and the static getters below return null until onCreate has run.
     */
    public static Context mContext;
    private static MyApplication instance;
    private static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new TimeoutCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        // The true flag asks the SDK to check the WeChat app's signature.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    public static Context getContext() {
        return mContext;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * 拉起微信授权登录，结果由 WXEntryActivity 收到
     */
    public static void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile, and the state string comes back
        // with the authorization result so the receiver can match it to this request.
        req.scope = "snsapi_userinfo";
        req.state = "zhenxiangle_login";
        wxApi.sendReq(req);
    }
}
