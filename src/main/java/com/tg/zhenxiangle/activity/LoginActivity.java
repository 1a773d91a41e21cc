/*
 * Signs a user in with a phone number and SMS code, or hands off to LoginView for WeChat login.
 * Sending a code starts a 60-second countdown on the code button. Submitting sends the phone,
 * code, invite code and channel, stores the returned token, and then takes the user either from
 * the same reply or from a second user-info request. onSuccess switches on the request code to
 * keep these three steps apart, and the last step saves the user and calls send, the WxLoginStatus
 * callback also given to LoginView.
 */
package com.tg.zhenxiangle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fm.openinstall.OpenInstall;
import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.customview.dialog.LoadView;
import com.tg.zhenxiangle.customview.dialog.LoginView;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.interfaces.WxLoginStatus;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.User;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.CommonUtil;
import com.tg.zhenxiangle.util.StringUtils;
import com.tg.zhenxiangle.util.handler.MessageEvent;
import com.tg.zhenxiangle.util.jpush.JpushUtils;
import com.tg.zhenxiangle.util.json.JsonTools;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录/注册：短信验证码登录，或经 LoginView 微信登录；成功后返回 FROMLOGIN_RESULT
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, HttpCallbackListener, TextWatcher, WxLoginStatus {

    private EditText etUser;
    private EditText etCode;
    private TextView tvTime;
    /**
     * Counts down 60 seconds in 1-second steps; it starts only after the server confirms a code
     * was sent.
     */
    private TimeCount time;
    private LoadView loadView;
    private LoginView loginView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.common_head_title)).setText(getString(R.string.title_login));
        ((TextView) findViewById(R.id.login_submit)).setText(getString(R.string.title_login));
        etUser = findViewById(R.id.login_et_username);
        etCode = findViewById(R.id.login_et_code);
        tvTime = findViewById(R.id.tv_login_time);
        // All seven clickable views share one onClick, which switches on the view id.
        for (int id : new int[]{R.id.common_head_left, R.id.login_clear_username, R.id.login_clear_code, R.id.tv_login_time,
                R.id.login_submit, R.id.tv_login_clause, R.id.llyt_login_wechat}) {
            findViewById(id).setOnClickListener(this);
        }
        etUser.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        // Called once with null to set how the clear buttons first appear; the method never reads
        // its argument.
        afterTextChanged(null);
        loadView = new LoadView(this);
        loginView = new LoginView();
        // Registers this activity as LoginView's WxLoginStatus listener.
        loginView.setWxLoginStatus(this);
        time = new TimeCount(1000 * 60, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_head_left:
                finish();
                break;
            case R.id.login_clear_username:
                etUser.setText("");
                break;
            case R.id.login_clear_code:
                etCode.setText("");
                break;
            case R.id.tv_login_time: //获取验证码
                // No request goes out for an invalid number, because checkPhone has already shown
                // the toast.
                if (checkPhone()) {
                    loadView.show();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("mobile", etUser.getText().toString().trim());
                    HttpHelper.getInstance(this).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_GETCODE), Apis.LOGIN_GET_CODE, params, this);
                }
                break;
            case R.id.login_submit: //登录
                if (!checkPhone()) {
                    return;
                } else if (etCode.getText().toString().trim().length() != 6) {
                    Toast.makeText(this, getString(R.string.str_bindphone_code_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                loadView.show();
                getDataForLogin();
                break;
            case R.id.tv_login_clause: //服务协议
                startActivity(new Intent(this, PrivacyAgreeActivity.class));
                break;
            case R.id.llyt_login_wechat: //微信登录
                // Shown with the fragmentManager and TAG this activity inherits from BaseActivity.
                loginView.show(fragmentManager, TAG);
                break;
        }
    }

    private boolean checkPhone() {
        // The number is trimmed before it is checked, the same way it is trimmed when sent.
        if (!CommonUtil.checkPhone(etUser.getText().toString().trim())) {
            Toast.makeText(this, getString(R.string.str_bindphone_phone_wrong), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void getDataForLogin() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", etUser.getText().toString().trim());
        params.put("verificationCode", etCode.getText().toString().trim());
        // A non-empty Constant.invite_code is used first; the stored INVITED_CODE preference is
        // used only when it is an empty string.
        params.put("inviteCode", Constant.invite_code.equals("") ? AppSpUtils.getStringValue(Constant.INVITED_CODE) : Constant.invite_code);
        params.put("channel", Constant.channel);
        HttpHelper.getInstance(this).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT), Apis.LOGIN_LOGIN_REGISTER, params, this);
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object result) {
        BaseResponse response = (BaseResponse) result;
        // The request code chooses the branch: GETCODE for sending the SMS, DEFAULT for the login
        // itself, and USERINFO for the profile.
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_GETCODE) {
            loadView.dismiss();
            // The countdown starts only after a successful send, so a failed request leaves the
            // button as it was.
            time.start();
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_DEFAULT) {
            // The loading dialog stays up here because a user-info step always follows.
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            // The reply must carry isReg; true means the account was just created, so the
            // registration is reported.
            if (response.getData().get("isReg").getAsBoolean()) {
                OpenInstall.reportRegister();
            }
            // The token is stored before either user-info route below runs.
            AppSpUtils.setValue(Constant.TOKEN, response.getData().get("token").getAsString());
            if (response.getData().has("user")) {
                // When the login reply already holds user, it goes back into this method as a
                // USERINFO result and the second request is skipped; the same response object
                // supplies user.
                onSuccess(new RequestInfo(RequestCode.REQUEST_CODE_USERINFO), response);
            } else {
                HttpHelper.getInstance(this).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_USERINFO), Apis.USER_USERINFO, new HashMap<>(), this);
            }
        } else if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_USERINFO) {
            loadView.dismiss();
            // Either route reaches this point with data that holds user: the login reply itself or
            // the user-info reply.
            User user = JsonTools.parseModel(response.getData().get("user").toString(), User.class);
            JpushUtils.bindJpush(user);
            AppSpUtils.saveUser(user);
            EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS", "mobile"));
            // Finishing through send gives the phone route the same result code and close as the
            // WeChat callback.
            send();
        }
    }

    /**
     * 登录完成（手机号或微信），返回上一页
     */
    @Override
    public void send() {
        // Callers use this result code to tell a finished login from a plain back press.
        setResult(Constant.FROMLOGIN_RESULT);
        finish();
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object result) {
        // Hides the dialog for any failed step, including a failed user-info request made after
        // the token was already saved.
        loadView.dismiss();
        Toast.makeText(this, ((BaseResponse) result).getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String message) {
        onError(requestInfo, message);
    }

    @Override
    public void onError(RequestInfo requestInfo, String message) {
        loadView.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String message) {
        onError(requestInfo, message);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    //添加叉和隐藏叉
    @Override
    public void afterTextChanged(Editable editable) {
        // Each clear button shows only while its field has text.
        findViewById(R.id.login_clear_username).setVisibility(etUser.getText().length() > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.login_clear_code).setVisibility(etCode.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    // 验证码获取
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button becomes clickable again and goes back to the
            // darker gray, so a new code can be requested.
            tvTime.setText(getString(R.string.str_bindphone_code_reset));
            tvTime.setClickable(true);
            tvTime.setTextColor(getResources().getColor(R.color.color_text_gray_shen));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setTextColor(getResources().getColor(R.color.color_text_gray_qian));
            // Each tick keeps the button disabled and shows the whole seconds left; dividing by
            // 1000 drops the remainder, so 59,600 ms shows 59.
            tvTime.setClickable(false);
            tvTime.setText(StringUtils.formatString(R.string.str_bindphone_code_reset_time, millisUntilFinished / 1000));
        }
    }
}
