/*
 * Receives WeChat SDK responses and forwards a successful login's auth code to a static listener.
 * onCreate and onNewIntent both hand the intent to the API held by MyApplication; onResp delivers
 * the code when the response qualifies and always closes the screen.
 */
package com.tg.zhenxiangle.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tg.zhenxiangle.MyApplication;
import com.tg.zhenxiangle.interfaces.AuthListener;

/**
 * 微信回调页：授权登录成功后把 code 交给 setAuthListener 设置的监听
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so one listener is shared by every instance; setAuthListener replaces the previous
     * one.
     */
    private static AuthListener authListener;

    public static void setAuthListener(AuthListener listener) {
        authListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When handleIntent returns false there is no callback to wait for, so the screen closes
        // at once.
        if (!MyApplication.getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent.
        setIntent(intent);
        MyApplication.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only an auth response with ERR_OK and a listener set passes; any other response finishes
        // without notice.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK && authListener != null) {
            authListener.wxLoginSuccess(((SendAuth.Resp) baseResp).code);
        }
        finish();
    }
}
