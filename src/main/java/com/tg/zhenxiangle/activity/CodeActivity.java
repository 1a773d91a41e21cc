/*
 * Checks the stored user's phone with an SMS code and returns the entered code to the caller. init
 * registers a LoadSir page over view_content, sets up the views and at once requests a code for
 * AppSpUtils.getUser().getMobile(). A successful send shows the content and starts a 60-second
 * resend countdown. If that send fails, an error or timeout page replaces the content, and its
 * reload sends the request again. Once CodeEditView reports full input, the code is checked with
 * the server; on success it goes into the result intent under "code" and the activity finishes.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.lkx.library.CodeEditView;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.customview.dialog.LoadView;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;
import com.tg.zhenxiangle.util.loadpage.TimeoutCallback;

import java.util.HashMap;
import java.util.Map;

public class CodeActivity extends BaseActivity implements HttpCallbackListener, Callback.OnReloadListener,CodeEditView.inputEndListener {

    @BindView(R.id.common_head_title)
    TextView tvTitle;
    @BindView(R.id.common_head_right_tv)
    TextView tvRight;
    @BindView(R.id.common_head_left)
    RelativeLayout rlyt_left;
    @BindView(R.id.tv_code_code)
    TextView tvCode;
    @BindView(R.id.codeEditView)
    CodeEditView codeEditView;

    private TimeCount time;

    private LoadView loadview;
    private Context mContext;

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = CodeActivity.this;
        // Registered before initDate because the callbacks of the request it sends switch
        // loadService's pages.
        initLoad();
        initView();
        initDate();
    }
    private void initLoad() {
        // This activity is the reload listener, so tapping the error or timeout page calls
        // onReload.
        loadService = LoadSir.getDefault().register(findViewById(R.id.view_content), this);
    }

    private void initView() {
        tvTitle.setText("修改支付宝绑定");
        // Created only once, even if initView runs again.
        if (loadview == null) {
            loadview = new LoadView(mContext);
        }
        time = new TimeCount(1000 * 60, 1000);
        //监听输入完成
        codeEditView.setOnInputEndCallBack(this);
        // The label also acts as the resend button; the countdown disables it while running, and
        // this path calls getData without showing the loader.
        tvCode.setOnClickListener(v -> getData()); //重新获取验证码
    }
    private void initDate() {
        getData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_code;
    }
    /**
     * 返回
     */
    @Override
    @OnClick(R.id.common_head_left)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) time.cancel();
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object result) {
        loadview.dismiss();
        BaseResponse response = (BaseResponse) result;
        // The two request codes are checked separately, and each branch acts only on its own
        // request.
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_GETCODE) {
            // Replaces any error or timeout page left by an earlier failed send.
            loadService.showSuccess();
            time.start();
            Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_DEFAULT) {
            // Puts the code into the launching intent and returns it with RESULT_OK, so the caller
            // reads it under the key "code".
            setResult(RESULT_OK, getIntent().putExtra("code",codeEditView.getText()));
            Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object result) {
        loadview.dismiss();
        BaseResponse response = (BaseResponse) result;
        Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
        // Only a failed code send covers the screen; a rejected code leaves the input in view so
        // the user can type again.
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_GETCODE) {
            loadService.showCallback(ErrorCallback.class);
        }

    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String message) {
        loadview.dismiss();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        // Closes without calling setResult.
        finish();
    }

    @Override
    public void onError(RequestInfo requestInfo, String message) {
        loadview.dismiss();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_GETCODE) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String message) {
        loadview.dismiss();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_GETCODE) {
            loadService.showCallback(TimeoutCallback.class);
        }
    }

    /*
   * 请求数据
    */
    public void getData() {
        Map<String, String> mapRequestParams = new HashMap<>();
        // The number is read from the stored user, so this screen has no phone input.
        mapRequestParams.put("mobile", AppSpUtils.getUser().getMobile());
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_GETCODE), Apis.BOOK_LOGIN_CODE, mapRequestParams, this);
    }
    /*
     * 提交输入验证码
  */
    public void getDataCommit() {
        Map<String, String> mapRequestParams = new HashMap<>();
        // Sends only the entered code, tagged REQUEST_CODE_DEFAULT so that its success finishes
        // the screen.
        mapRequestParams.put("verificationCode", codeEditView.getText().toString());
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT), Apis.CODE_VERIFICATION, mapRequestParams, this);
    }

    @Override
    public void onReload(View v) {
        // Retries the code send from the error or timeout page.
        getData();
    }

    /**
     * 验证码输入完成
     */
    @Override
    public void input(String str) {
        // Called when CodeEditView reports the input complete; each completion sends a new check.
        loadview.show();
        getDataCommit();
    }
    @Override
    public void afterTextChanged(String str) {

    }

    // 验证码获取
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tvCode.setText("重新获取验证码");
            // Makes the label clickable again so its listener can request a new code.
            tvCode.setClickable(true);
            tvCode.setTextColor(getResources().getColor(R.color.color_text_gray_shen));

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tvCode.setTextColor(getResources().getColor(R.color.color_text_gray_qian));
            tvCode.setClickable(false);
            // Whole seconds by integer division; for example 42 700 ms left shows "(42) 秒后可重新发送".
            tvCode.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }
    }
}
