/*
 * A login dialog that offers WeChat or phone login, with its layout adjusted by the tag passed to
 * show and by an optional title. Choosing WeChat registers this fragment with WXEntryActivity as
 * the auth listener and starts authorization. The code that comes back through wxLoginSuccess is
 * posted to the server with the mobile, invite code and channel. The HTTP callbacks close the
 * dialog and show the message they receive. On success the token is saved, a LOGIN_SUCCESS event
 * goes out on EventBus and the optional WxLoginStatus is notified. Choosing phone opens
 * LoginActivity for a result on the host activity.
 */
package com.tg.zhenxiangle.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fm.openinstall.OpenInstall;
import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.MyApplication;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.LoginActivity;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.interfaces.AuthListener;
import com.tg.zhenxiangle.interfaces.WxLoginStatus;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.CommonUtil;
import com.tg.zhenxiangle.util.fastclick.NoDoubleClickUtils;
import com.tg.zhenxiangle.util.handler.MessageEvent;
import com.tg.zhenxiangle.wxapi.WXEntryActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginView extends DialogFragment implements View.OnClickListener, AuthListener, HttpCallbackListener {

    /**
     * Host activity captured in onCreate; toasts and the request keep using it after the dialog is
     * dismissed, because the WeChat result arrives later.
     */
    private Context mContext;
    private WxLoginStatus wxLoginStatus;

    /**
     * Tag given to show; init reads it to pick the layout variant, and it is also the request tag
     * passed to HttpHelper.
     */
    private String TAG;
    private String mobile; // 绑定视图的手机号
    private String title; //提示语。  第二种弹窗使用

    LinearLayout llytWechat;
    LinearLayout llytPhone;
    private TextView tvTitle; //弹窗标题


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup ctainer, @Nullable Bundle savedInstanceState) {

        return init();
    }

    private View init() {
        Log.e("LOGINVIEW", "oncreateView");
        // Inflated with no parent, so the root's layout params are not applied; the window size is
        // set explicitly below.
        View view = getLayoutInflater().inflate(R.layout.view_login, null);
        llytWechat = view.findViewById(R.id.llyt_dialog_login_wechat);
        llytPhone = view.findViewById(R.id.llyt_dialog_login_phone);
        tvTitle = view.findViewById(R.id.tv_loginview_title);

        llytWechat.setOnClickListener(this);
        llytPhone.setOnClickListener(this);

        // The dialog already exists when onCreateView runs, and the no-title feature has to be
        // requested before the dialog's content is installed.
        Dialog dialog = this.getDialog();
        //去掉Dialogfragment头部
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置宽度充满屏幕
        WindowManager.LayoutParams windowLp = dialog.getWindow().getAttributes();
        windowLp.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(windowLp);

        // Only the LoginActivity tag hides the phone option and applies the custom title; a null
        // or other tag keeps the default layout.
        if (TAG != null) {
            if (TAG.equals("LoginActivity")) {
                llytPhone.setVisibility(View.GONE);
                if (title != null) {
                    tvTitle.setText(title);
                }
            }
        }

        return view;
    }

    /**
     * TAG is stored before super.show because the view that reads it is created after the show
     * transaction commits.
     */
    public void show(FragmentManager manager, String tag) {
        this.TAG = tag;
        super.show(manager, tag);
    }

    @Override
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The dialog closes before either choice is acted on; the WeChat path continues through
        // the registered listener and the stored context.
        dismiss();
        switch (view.getId()) {
            case R.id.llyt_dialog_login_wechat: //微信登录
                if (CommonUtil.isWeChatAppInstalled(mContext)) {
                    // Registering before authorization starts lets WXEntryActivity hand the
                    // resulting code back through wxLoginSuccess.
                    WXEntryActivity.setAuthListener(this);
                    MyApplication.wxLogin();
                } else {
                    Toast.makeText(mContext, "您还未安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llyt_dialog_login_phone: //手机号登录
                toLoginActivity();
                break;
        }
    }


    /**
     * 去手机登录页
     */
    private void toLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Started from the host activity, so the result for TOLOGIN_REQUEST is delivered to that
        // activity's onActivityResult, not to this fragment.
        getActivity().startActivityForResult(intent, Constant.TOLOGIN_REQUEST);
    }

    @Override
    public void wxLoginSuccess(String wxCode) {
        getDataForWxCode(wxCode);
    }

    /**
     * A null mobile is sent as an empty string; inviteCode uses Constant.invite_code unless it is
     * empty, and otherwise falls back to the value saved under INVITED_CODE.
     */
    public void getDataForWxCode(String wxCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile == null ? "" : mobile);
        params.put("wxCode", wxCode);
        params.put("inviteCode", Constant.invite_code.equals("") ? AppSpUtils.getStringValue(Constant.INVITED_CODE) : Constant.invite_code);
        params.put("channel", Constant.channel);
        // The reply arrives in this fragment's HttpCallbackListener methods below.
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT), Apis.USER_LOGIN_WXCODE, params, this);
    }

    @Override
    public void onSuccess(RequestInfo ri, Object result) {
        dismiss();
        // The response data is expected to hold an isReg boolean and a token string, both read
        // through JSON accessors.
        BaseResponse baseResponse = (BaseResponse) result;
        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        // When isReg is true, the login is reported to OpenInstall as a registration.
        if (baseResponse.getData().get("isReg").getAsBoolean()) {
            OpenInstall.reportRegister();
        }
        // The token is saved before the event is posted, so LOGIN_SUCCESS subscribers can already
        // read it.
        AppSpUtils.setValue(Constant.TOKEN, baseResponse.getData().get("token").getAsString());
        EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS", "weixin"));//发布广播
        if (wxLoginStatus != null) {
            wxLoginStatus.send();
        }
    }

    @Override
    public void onFailure(RequestInfo ri, Object result) {
        // A failure also carries a BaseResponse, and its message is shown.
        BaseResponse baseResponse = (BaseResponse) result;
        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * Token-invalid, error and timeout each close the dialog and show the text they receive.
     */
    @Override
    public void onTokenInvalid(RequestInfo ri, String message) {
        dismiss();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(RequestInfo ri, String error) {
        dismiss();
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeOut(RequestInfo ri, String message) {
        dismiss();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Optional; when set, it is notified after a successful WeChat login.
     */
    public void setWxLoginStatus(WxLoginStatus wxLoginStatus) {
        this.wxLoginStatus = wxLoginStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Has effect only with the LoginActivity tag, and only if set before show.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
