/*
 * Shows a paged, pull-to-refresh list of Outlay records fetched from Apis.RECORD_OUTLAY. The first
 * load, a reload and a pull-down refresh request with type "REFRESH", and reload and refresh start
 * again from a new Page first; load-more keeps the current Page and requests "LOADMORE". getData
 * always asks for the index after the one the current Page holds. The HTTP callbacks come back to
 * this fragment: success parses the "withdrawList" array and hands list, page and adapter to the
 * base class's refreshInit, while each failure callback toasts and then either shows a load-page
 * state or stops the load-more footer, depending on the request's refresh type.
 */
package com.tg.zhenxiangle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.adapter.OutlayAdapter;
import com.tg.zhenxiangle.fragment.base.BaseFragment;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.Outlay;
import com.tg.zhenxiangle.model.bean.Page;
import com.tg.zhenxiangle.util.json.JsonTools;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;
import com.tg.zhenxiangle.util.loadpage.LoadingCallback;
import com.tg.zhenxiangle.util.loadpage.TimeoutCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordOutlayFragment
        extends BaseFragment
        implements HttpCallbackListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_recordoutlay)
    ListView lvRecorDoutlay;
    /**
     * Set in init from the host activity and used for the adapter, the toasts and the HttpHelper
     * instance, so requests rely on init having run.
     */
    private Context mContext;
    private OutlayAdapter mAdapter;
    private List listData = new ArrayList();
    /**
     * Paging state of the last successful response; getData reads it, success replaces it, and
     * refresh or reload resets it to a new Page so the next request starts over.
     */
    private Page page = new Page();

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = getActivity();
        initView();
    }

    /**
     * Binds the adapter to the list over the shared listData first, then registers this fragment
     * for both pull-down refresh and pull-up load-more.
     */
    private void initView() {
        mAdapter = new OutlayAdapter(mContext);
        lvRecorDoutlay.setAdapter(mAdapter);
        mAdapter.setItems(listData);
        refreshLayout.setOnRefreshListener(this);//设置刷新监听
        refreshLayout.setOnLoadMoreListener(this);//设置加载更多监听
    }

    private void initData() {
        getData("REFRESH");
    }
    @Override
    public void onReload(View v) {
        loadService.showCallback(LoadingCallback.class);
        page = new Page();
        getData("REFRESH");
    }
    /**
     * refreshType is stored in the RequestInfo so the callbacks can tell which gesture started the
     * request; for example, if the last response's Page reports index 2, this sends pageIndex "3".
     */
    public void getData(final String refreshType) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("pageIndex", String.valueOf(page.getPageindex() + 1));
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT,refreshType), Apis.RECORD_OUTLAY, mapParameter, this);
    }
    @Override
    public void onSuccess(RequestInfo requestInfo, Object response) {
        loadService.showSuccess();
        BaseResponse baseResponse = (BaseResponse) response;
        // The listData reference is replaced by the new page's items rather than appended to;
        // refreshInit receives it together with the request info that says whether this was a
        // refresh or a load-more.
        listData = JsonTools.parseJsonArray(baseResponse.getData().get("withdrawList").toString(), Outlay.class);
        page = baseResponse.getPage();
        refreshInit(requestInfo, baseResponse, refreshLayout, listData, page, mAdapter,10);
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object response) {
        BaseResponse baseResponse = (BaseResponse) response;
        Toast.makeText(mContext,baseResponse.getMessage(),Toast.LENGTH_SHORT).show();
        // Any status other than "REFRESH" is treated as load-more, so only a failed refresh swaps
        // the screen for the error state while a failed load-more keeps the rows already shown.
        if(requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(ErrorCallback.class);
        }else{
            refreshLayout.finishLoadMore();//加载失败
        }
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String message) {
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
        if(requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(ErrorCallback.class);
        }else{
            refreshLayout.finishLoadMore();//加载失败
        }
    }

    @Override
    public void onError(RequestInfo requestInfo, String message) {
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
        if(requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(ErrorCallback.class);
        }else{
            refreshLayout.finishLoadMore();//加载失败
        }
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String message) {
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
        if(requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(TimeoutCallback.class);
        }else{
            refreshLayout.finishLoadMore();//加载失败
        }
    }
    /**
     * Leaves page untouched, so this asks for the page after the last one loaded.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        getData("LOADMORE");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = new Page();
        getData("REFRESH");
    }

    @Override
    protected void loadData() {
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recordoutlay;
    }

    @Override
    public int isLoading() {
        return 0;
    }

}
