/*
 * Shows the help centre as an expandable list. init binds an empty adapter and sends one
 * help-centre request, and onSuccess fills the adapter from the helpList array in the response.
 * Every failure callback only shows a toast, so the list stays empty.
 */
package com.tg.zhenxiangle.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.adapter.ExpandableHelpAdapter;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.HelpContentDTO;
import com.tg.zhenxiangle.util.json.JsonTools;

import java.util.HashMap;

/**
 * 帮助中心：帮助标题可展开查看内容
 */
public class HelperActivity extends BaseActivity implements HttpCallbackListener {

    private ExpandableHelpAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helper;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.common_head_title)).setText(R.string.str_helper_title);
        findViewById(R.id.common_head_left).setOnClickListener(v -> back());
        // The adapter is attached before the request goes out, so onSuccess always has it to fill.
        mAdapter = new ExpandableHelpAdapter(this);
        ((ExpandableListView) findViewById(R.id.helper_listview)).setAdapter(mAdapter);
        HttpHelper.getInstance(this).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_HELPCENTER), Apis.MINE_HELPER, new HashMap<>(), this);
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object o) {
        BaseResponse response = (BaseResponse) o;
        // The response data must contain helpList; its JSON text is parsed into HelpContentDTO
        // items, and they replace the adapter's data.
        mAdapter.setData(JsonTools.parseJsonArray(response.getData().get("helpList").toString(), HelpContentDTO.class));
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object o) {
        // onFailure gets a full BaseResponse and shows its message, while the callbacks below get
        // only a message string.
        Toast.makeText(this, ((BaseResponse) o).getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(RequestInfo requestInfo, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
