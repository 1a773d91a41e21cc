/*
 * Settings screen that shows the app version and the cache size, clears the cache, and logs the
 * user out through a server call. init fills the labels and routes the three tappable views to
 * onClick. Clearing the cache recomputes the size label at once. The exit row sends the logout
 * request with this activity as the callback. Only onSuccess clears the stored user and posts a
 * USER_EXIT event before closing; onFailure, onError and onTimeOut only show the message and leave
 * the screen open.
 */
package com.tg.zhenxiangle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.CommonUtil;
import com.tg.zhenxiangle.util.DataCleanManager;
import com.tg.zhenxiangle.util.handler.MessageEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：清除缓存、当前版本、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, HttpCallbackListener {

    /**
     * Assigned in init before showCacheSize first reads it, so showCacheSize must not run before
     * init.
     */
    private TextView tvCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.common_head_title)).setText(getString(R.string.str_mine_setting));
        ((TextView) findViewById(R.id.tv_setting_version)).setText(CommonUtil.getVersion(this));
        tvCache = findViewById(R.id.tv_setting_cache);
        showCacheSize();
        // The exit row is visible only when AppSpUtils.isLogin returns true. Its click listener is
        // set either way, but a GONE view gets no taps.
        findViewById(R.id.tv_setting_exit).setVisibility(AppSpUtils.isLogin(null, fragmentManager, TAG) ? View.VISIBLE : View.GONE);
        findViewById(R.id.common_head_left).setOnClickListener(this);
        findViewById(R.id.llyt_setting_cache).setOnClickListener(this);
        findViewById(R.id.tv_setting_exit).setOnClickListener(this);
    }

    private void showCacheSize() {
        try {
            // Any exception while measuring the cache is printed and swallowed, and the label
            // keeps its previous text.
            tvCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_head_left:
                finish();
                break;
            case R.id.llyt_setting_cache: //清除缓存
                DataCleanManager.clearCache(this);
                // Measures again after clearing, so the label shows what is left rather than the
                // old size.
                showCacheSize();
                Toast.makeText(this, getString(R.string.str_setting_cache_done), Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_setting_exit: //退出登录
                // Logout sends an empty parameter map. The outcome comes back through one of the
                // listener methods below, because this activity is passed as the callback.
                HttpHelper.getInstance(this).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT), Apis.LOGIN_EXIT, new HashMap<>(), this);
                break;
        }
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object result) {
        // The result is read as a BaseResponse, and its message is shown before the local logout
        // steps.
        Toast.makeText(this, ((BaseResponse) result).getMessage(), Toast.LENGTH_SHORT).show();
        // Local user data is cleared only after the server accepts the logout. USER_EXIT is then
        // posted so EventBus subscribers can drop their logged-in state.
        AppSpUtils.clearUser();
        EventBus.getDefault().post(new MessageEvent("USER_EXIT"));
        finish();
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object result) {
        Toast.makeText(this, ((BaseResponse) result).getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String message) {
        // HttpHelper has already cleared the user and posted USER_EXIT
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Closes the screen as onSuccess does, but does not clear the user or post an event
        // itself.
        finish();
    }

    @Override
    public void onError(RequestInfo requestInfo, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
