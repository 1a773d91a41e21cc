/*
 * Lets a user bind a phone number: it checks the number format locally, requests an SMS code, then
 * submits the number and the code together. Both buttons first need AppSpUtils.isLogin to pass and
 * the number to pass verFicationPhone. Both requests report back through this activity's
 * HttpCallbackListener methods, which tell them apart by request code. REQUEST_CODE_GETCODE starts
 * the 60-second resend countdown; REQUEST_CODE_DEFAULT saves the bound number into the stored
 * User, posts an UPDATE_PHONE event and closes. One TextWatcher serves both fields and shows each
 * clear icon only while its field has text.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.customview.dialog.LoadView;
import com.tg.zhenxiangle.customview.dialog.LoginView;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.User;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.StringUtils;
import com.tg.zhenxiangle.util.handler.MessageEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity implements HttpCallbackListener, TextWatcher{
    @BindView(R.id.common_head_title)
    TextView tv_title;
    @BindView(R.id.login_clear_username)      //按钮右边的叉
     ImageView tv_clearUser;
    @BindView(R.id.login_clear_code)
     ImageView tv_clearcode;
    @BindView(R.id.login_et_username)
     EditText etUser;
    @BindView(R.id.login_et_code)
     EditText etCode;
    @BindView(R.id.tv_login_time)
      TextView tv_login_time;
    @BindView(R.id.login_register_textview)
      TextView tvRegister;
    @BindView(R.id.login_submit)
      TextView tvBindPhone;

    /**
     * Resend countdown: created in initView, started only after a code request succeeds, and
     * cancelled in onDestroy.
     */
    private TimeCount time;

    private LoadView loadView;
    private Context mContext;

    /**
     * Dialog shown when a request reports an invalid token; it is also passed to
     * AppSpUtils.isLogin before each request.
     */
    private LoginView loginView;


    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = BindPhoneActivity.this;
        initView();
    }
    private void initView() {
        tv_title.setText(getString(R.string.title_bindphone));
        tvBindPhone.setText(getString(R.string.str_bindphone_bind));
        findViewById(R.id.llyt_login_wechat).setVisibility(View.GONE);     //微信登录按钮
        loadView = new LoadView(mContext);
        loginView=new LoginView();
        loginView.setTitle(getString(R.string.str_bindphone_bind_tip));
        etUser.addTextChangedListener(BindPhoneActivity.this);
        etCode.addTextChangedListener(BindPhoneActivity.this);
        // Sets the starting icon visibility here because afterTextChanged fires only on later
        // edits, so empty fields start with hidden icons.
        hidePassClear();                                 //叉
        hideUserClear();
        // 60 000 ms in total with a tick every 1 000 ms, so the resend label counts down from
        // about 60 seconds.
        time = new TimeCount(1000 * 60, 1000);
    }
    //服务协议
    @OnClick(R.id.tv_login_clause)
    public void tv_login_clause() {
        startActivity(new Intent(mContext, PrivacyAgreeActivity.class));
    }
    /**
     * 绑定手机号
     */
    @OnClick(R.id.login_submit)
    public void login() {
        // Checks run in order: login, then phone format (which shows its own toast), then code
        // length. The loader is shown only when all pass, so no failing check leaves it on screen.
        if(!AppSpUtils.isLogin(loginView, fragmentManager, TAG))return;
        if (!verFicationPhone()) {
            return;
        } else if (etCode.getText().toString().trim().length() != 6) {
            Toast.makeText(mContext, getString(R.string.str_bindphone_code_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        loadView.show();
        // The request sends the untrimmed text of both fields.
        getDataForBindphone();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphone;
    }


    // 验证手机号
    public boolean verFicationPhone() {
        // The regex checks the carrier prefix and requires 8 more digits, 11 in all.
        Pattern p = Pattern.compile("^((13[0-9])|(14[579])|(15([0-3]|[5-9]))|(17[0135678])|" +
                "(18[0-9])|(19[89])|(16[6]))\\d{8}$");
        // Accepted prefixes are 130-139, 145/147/149, 150-153 and 155-159, 170/171/173/175-178,
        // 180-189, 198/199 and 166, so a number starting 154 or 172 fails. The matcher reads the
        // raw text, so surrounding spaces also fail.
        Matcher m = p.matcher(etUser.getText().toString());
        boolean matched = m.matches();
        // Both the trimmed length of 11 and the full match must hold; on failure the user sees a
        // toast and the caller stops.
        if (!(etUser.getText().toString().trim().length() == 11 && matched)) {
            Toast.makeText(mContext, getString(R.string.str_bindphone_phone_wrong), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer writes to the label after the activity is
        // destroyed.
        if (time != null) time.cancel();
    }

    /**
     * 返回
     */
    @Override
    @OnClick(R.id.common_head_left)
    public void back() {
        finish();
    }

    /**
     * 清除账号
     */
    @OnClick(R.id.login_clear_username)
    public void clearuser() {
        // Clearing the text fires afterTextChanged, which then hides this icon.
        etUser.setText("");
    }

    /**
     * 清除验证码
     */
    @OnClick(R.id.login_clear_code)
    public void clearpass() {
        // Clearing the text fires afterTextChanged, which then hides this icon.
        etCode.setText("");
    }

    /*
    注册
     */
    @OnClick(R.id.login_register_textview)
    public void register() {
    }

    /*
    重新获取验证码
    */
    @OnClick(R.id.tv_login_time)
    public void getCode() {
        if(!AppSpUtils.isLogin(loginView, fragmentManager, TAG))return;
        if (!verFicationPhone()) {
            return;
        }
        loadView.show();
        getDataForCode();
    }


    public void getDataForCode() {
        Map<String, String> mapRequestParams = new HashMap<>();
        mapRequestParams.put("mobile", etUser.getText().toString());
        // Tagging the request REQUEST_CODE_GETCODE is what sends its success to the countdown
        // branch in onSuccess.
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_GETCODE), Apis.BOOK_LOGIN_CODE, mapRequestParams, this);
    }

    //绑定
    public void getDataForBindphone() {
        Map<String, String> mapRequestParams = new HashMap<>();
        mapRequestParams.put("mobile", etUser.getText().toString());
        mapRequestParams.put("verificationCode", etCode.getText().toString());
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT), Apis.USER_BINDPHONE, mapRequestParams, this);
    }


    @Override
    public void onSuccess(RequestInfo requestInfo, Object result) {
        // Dismisses before branching, so the loader also clears for a response whose request code
        // matches neither branch.
        loadView.dismiss();
        BaseResponse response = (BaseResponse) result;
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_GETCODE) {
            // The countdown starts only once the server accepts the request, so a failed send
            // leaves the label clickable.
            time.start();
            Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
        }else if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_DEFAULT){
            // Updates the locally stored user, saving the trimmed field text as its mobile and
            // marking it as bound.
            User user = AppSpUtils.getUser();
            user.setBindMobile(true);
            user.setMobile(etUser.getText().toString().trim());
            AppSpUtils.saveUser(user);
            Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
            // Subscribers on the default EventBus receive the key UPDATE_PHONE with the new number
            // before this screen closes.
            EventBus.getDefault().post(new MessageEvent("UPDATE_PHONE",user.getMobile()));
            finish();
        }
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object result) {
        // Casts the failure payload to BaseResponse to show its message, then clears the loader.
        BaseResponse response = (BaseResponse) result;
        Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
        loadView.dismiss();
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String message) {
        loadView.dismiss();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        // Shows the login dialog instead of closing, so the user can sign in and try again on this
        // screen.
        loginView.show(fragmentManager,TAG);
    }

    @Override
    public void onError(RequestInfo requestInfo, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        loadView.dismiss();
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        loadView.dismiss();
    }

    // 验证码获取
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the count ends, the label becomes a clickable resend button again in the darker
            // gray.
            tv_login_time.setText(getString(R.string.str_bindphone_code_reset));
            tv_login_time.setClickable(true);
            tv_login_time.setTextColor(getResources().getColor(R.color.color_text_gray_shen));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_login_time.setTextColor(getResources().getColor(R.color.color_text_gray_qian));
            tv_login_time.setClickable(false);
            // Shows whole seconds by integer division; for example 59 400 ms left displays 59.
            // Disabling clicks on every tick keeps the label unclickable for the whole countdown.
            tv_login_time.setText(StringUtils.formatString(R.string.str_bindphone_code_reset_time,millisUntilFinished / 1000));
        }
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
        // Both fields share this watcher, so an edit to either one re-checks both clear icons.
        hideUserClear();
        hidePassClear();
    }


    /**
     * 隐藏并显示用户名清除按钮
     */
    public void hideUserClear() {
        // The icon is visible for any non-empty text, including text that is only spaces.
        if (etUser.getText().length() > 0) {
            tv_clearUser.setVisibility(View.VISIBLE);
        } else {
            tv_clearUser.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏并显示验证码清除按钮
     */
    public void hidePassClear() {
        if (etCode.getText().length() > 0) {
            tv_clearcode.setVisibility(View.VISIBLE);
        } else {
            tv_clearcode.setVisibility(View.GONE);
        }
    }
}
