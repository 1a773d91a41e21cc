/*
 * Shows one status tab of the user's tasks as a paged, pull-to-refresh list and opens
 * TaskDetailActivity for a tapped row. Each request to Apis.MINE_TASK carries the TYPE as
 * "callIndex", the STATUS as "status" and the next page index, and its RequestInfo records whether
 * it was a "REFRESH" or a "LOADMORE". Success parses the "missionList" array into MyTask items and
 * passes them with the new Page to the base class's refreshInit, while each failure callback
 * toasts and either shows a load-page state or ends the load-more footer.
 */
package com.tg.zhenxiangle.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.TaskDetailActivity;
import com.tg.zhenxiangle.adapter.ShareAdapter;
import com.tg.zhenxiangle.domain.STATUS;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.fragment.base.BaseFragment;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.MyTask;
import com.tg.zhenxiangle.model.bean.Page;
import com.tg.zhenxiangle.util.json.JsonTools;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;
import com.tg.zhenxiangle.util.loadpage.LoadingCallback;
import com.tg.zhenxiangle.util.loadpage.TimeoutCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareStatusFragment extends BaseFragment
        implements HttpCallbackListener, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_share_status)
    ListView lvShareStatus;

    private Context mContext;
    private ShareAdapter mAdapter;
    private List listData = new ArrayList();
    /**
     * Paging state from the last successful response, read by getData and reset to a new Page
     * before each refresh or reload.
     */
    private Page page = new Page();
    private TYPE type;
    /**
     * type and status are fixed at construction, set per tab by ShareFragment, and sent with every
     * request; status is also handed to ShareAdapter.
     */
    private STATUS status;

    public ShareStatusFragment(TYPE type, STATUS status) {
        this.type = type;
        this.status = status;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = getActivity();
        initView();
    }

    /**
     * The adapter starts on the shared empty listData, and this fragment handles refresh,
     * load-more and item clicks itself.
     */
    private void initView() {
        mAdapter = new ShareAdapter(mContext, status);
        lvShareStatus.setAdapter(mAdapter);
        mAdapter.setItems(listData);
        refreshLayout.setOnRefreshListener(this);//设置刷新监听
        refreshLayout.setOnLoadMoreListener(this);//设置加载更多监听

        lvShareStatus.setOnItemClickListener(this);
    }

    @Override
    public void onReload(View v) {
        loadService.showCallback(LoadingCallback.class);
        page = new Page();
        getData("REFRESH");
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object response) {
        BaseResponse baseResponse = (BaseResponse) response;
        // The array is turned back into text before JsonTools parses it into MyTask objects, and
        // the result replaces listData rather than extending it.
        listData = JsonTools.parseJsonArray(baseResponse.getData().getAsJsonArray("missionList").toString(), MyTask.class);
        page = baseResponse.getPage();
        refreshInit(requestInfo, baseResponse, refreshLayout, listData, page, mAdapter, 10);
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object response) {
        BaseResponse baseResponse = (BaseResponse) response;
        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        // Anything but "REFRESH" counts as load-more here, so a failed load-more keeps the current
        // list and only stops the footer.
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            refreshLayout.finishLoadMore();//加载失败
        }
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            refreshLayout.finishLoadMore();//加载失败
        }
    }

    @Override
    public void onError(RequestInfo requestInfo, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            refreshLayout.finishLoadMore();//加载失败
        }
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(TimeoutCallback.class);
        } else {
            refreshLayout.finishLoadMore();//加载失败
        }
    }

    /**
     * Example: if the last response's Page reports index 4, load-more sends pageIndex "5" with the
     * same callIndex and status; after onRefresh or onReload resets page, the index is computed
     * from the new Page instead.
     */
    private void getData(final String refreshType) {
        HashMap<String, String> mapParameter = new HashMap<>();
        mapParameter.put("callIndex", type.getType());
        mapParameter.put("pageIndex", String.valueOf(page.getPageindex() + 1));
        mapParameter.put("status", status.getType());
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT, refreshType), Apis.MINE_TASK, mapParameter, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = new Page();
        getData("REFRESH");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData("LOADMORE");
    }

    /**
     * position indexes the adapter directly, and the row is cast to MyTask because the list is
     * filled with parsed MyTask items; the TYPE is sent alongside it as the "type" extra.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mContext, TaskDetailActivity.class);
        intent.putExtra("data", (MyTask) mAdapter.getItem(position));
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * init only wires the views, so this is what starts the first request, as a refresh on the
     * Page created with the fragment.
     */
    @Override
    protected void loadData() {
        getData("REFRESH");
    }

    private void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_status;
    }

    @Override
    public int isLoading() {
            return 0;
    }
}
