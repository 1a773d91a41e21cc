/*
 * Shows the amount passed in and writes whatever the withdrawal request returns into a single
 * status line, whether that is the server message or the error text. Every callback ends by
 * setting that status text, so the outcome stays on screen rather than appearing in a toast.
 */
package com.tg.zhenxiangle.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.util.StringUtils;

import java.util.HashMap;

/**
 * 提现详情：extra "data" 为提现金额，打开即申请提现并显示结果
 */
public class RewardDetailsActivity extends BaseActivity implements HttpCallbackListener {

    private TextView tvStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rewarddetails;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The amount is sent exactly as received, as a string; a missing extra leaves it null.
        String amount = getIntent().getStringExtra("data");
        ((TextView) findViewById(R.id.common_head_title)).setText(R.string.str_rewarddetails_title);
        findViewById(R.id.common_head_left).setOnClickListener(v -> back());
        ((TextView) findViewById(R.id.tv_rewarddetails_amount)).setText(StringUtils.formatString(R.string.str_rewarddetails_amount, amount));
        tvStatus = findViewById(R.id.tv_rewarddetails_status);

        // A recreated screen keeps the status it showed (freezesText) and applies nothing again.
        if (savedInstanceState == null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("amount", amount);
            // No loading indicator is shown, so the status text stays as laid out until a callback
            // runs.
            HttpHelper.getInstance(this).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT), Apis.USER_WITHDRAW, params, this);
        }
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object o) {
        // Success and failure both show only the server message, so the text itself tells the user
        // which one happened.
        tvStatus.setText(((BaseResponse) o).getMessage());
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object o) {
        tvStatus.setText(((BaseResponse) o).getMessage());
    }

    @Override
    public void onError(RequestInfo requestInfo, String msg) {
        tvStatus.setText(msg);
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String msg) {
        tvStatus.setText(msg);
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String msg) {
        tvStatus.setText(msg);
    }
}
