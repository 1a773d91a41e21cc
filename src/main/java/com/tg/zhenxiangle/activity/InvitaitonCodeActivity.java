/*
 * Submits an invitation code. The commit button rejects blank input, shows a loading dialog and
 * sends the trimmed code; on success the screen shows the server message, posts UPDATE_USER_INFO
 * on the EventBus and closes. Every failure path ends in onError, which hides the dialog and shows
 * a toast.
 */
package com.tg.zhenxiangle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.customview.dialog.LoadView;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.util.handler.MessageEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写邀请码：绑定邀请人后通知"我的"页刷新用户信息
 */
public class InvitaitonCodeActivity extends BaseActivity implements View.OnClickListener, HttpCallbackListener {

    private EditText etCode;
    private LoadView loadView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitaitoncode;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.common_head_title)).setText(getString(R.string.title_invitecode));
        etCode = findViewById(R.id.et_invitecode_code);
        loadView = new LoadView(this);
        findViewById(R.id.common_head_left).setOnClickListener(this);
        findViewById(R.id.tv_invitecode_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_head_left) {
            finish();
        } else if (etCode.getText().toString().trim().length() == 0) {
            Toast.makeText(this, getString(R.string.str_invitecode_hint), Toast.LENGTH_SHORT).show();
        } else {
            loadView.show();
            HashMap<String, String> params = new HashMap<>();
            // The code is trimmed again here, so the value sent matches the one that was checked.
            params.put("inviteCode", etCode.getText().toString().trim());
            HttpHelper.getInstance(this).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT), Apis.USER_INVITECODE, params, this);
        }
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object result) {
        loadView.dismiss();
        Toast.makeText(this, ((BaseResponse) result).getMessage(), Toast.LENGTH_SHORT).show();
        // The event goes out before finish, so every EventBus subscriber to this message gets it
        // as the screen closes.
        EventBus.getDefault().post(new MessageEvent("UPDATE_USER_INFO"));
        finish();
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object result) {
        // Takes the message out of the BaseResponse, so server rejections get the same
        // dismiss-and-toast handling in onError.
        onError(requestInfo, ((BaseResponse) result).getMessage());
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String message) {
        onError(requestInfo, message);
    }

    @Override
    public void onError(RequestInfo requestInfo, String message) {
        // Every outcome except success reaches this method, so the loading dialog never stays up
        // after a reply.
        loadView.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String message) {
        onError(requestInfo, message);
    }
}
