/*
 * Shows the user's income records as a paged list with both pull-to-refresh and load-more. init
 * stores the activity as context and wires the adapter and both listeners, and loadData then asks
 * for the first page. A pull or a reload resets page so the list starts over, while load-more asks
 * for the page after the last one the server reported. Each request's "REFRESH" or "LOADMORE" tag
 * decides whether a failure shows a full error or timeout page or only stops the load-more footer.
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
import com.tg.zhenxiangle.adapter.InComeAdapter;
import com.tg.zhenxiangle.fragment.base.BaseFragment;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.Income;
import com.tg.zhenxiangle.model.bean.Page;
import com.tg.zhenxiangle.util.json.JsonTools;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;
import com.tg.zhenxiangle.util.loadpage.LoadingCallback;
import com.tg.zhenxiangle.util.loadpage.TimeoutCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordIncomeFragment extends BaseFragment implements HttpCallbackListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.lv_recordincome)
    ListView lvRecordincome;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts empty and is given to the adapter before any data arrives; onSuccess replaces this
     * reference with each newly parsed page.
     */
    private List listData = new ArrayList();
    private InComeAdapter mAdapter;
    private Page page = new Page();
    private Context mContext;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recordincome;
    }

    /**
     * Returns 0 instead of a view id, unlike RankFragment, which returns its refresh layout's id.
     */
    @Override
    public int isLoading() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mContext = getActivity();
        initView();
    }

    private void initView() {

        // Needs mContext, so init must run before this.
        mAdapter = new InComeAdapter(mContext);
        lvRecordincome.setAdapter(mAdapter);
        mAdapter.setItems(listData);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }


    @Override
    protected void loadData() {
        initData();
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

    @Override
    public void onSuccess(RequestInfo requestInfo, Object response) {
        // Clears any loading, error or timeout page before the list is filled.
        loadService.showSuccess();
        BaseResponse res = (BaseResponse) response;
        // The data object must contain userAmountLogList; its JSON text is parsed into Income
        // items.
        listData = JsonTools.parseJsonArray(res.getData().get("userAmountLogList").toString(), Income.class);
        page = res.getPage();

        // Follows the same inherited refreshInit path as RankFragment, but with 10 instead of 20
        // as the last argument.
        refreshInit(requestInfo, res, refreshLayout, listData, page, mAdapter, 10);
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object response) {

        BaseResponse res = (BaseResponse) response;
        Toast.makeText(mContext, res.getMessage(), Toast.LENGTH_SHORT).show();
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String tokenMsg) {
        Toast.makeText(mContext, tokenMsg, Toast.LENGTH_SHORT).show();
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(RequestInfo requestInfo, String error) {

        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String timeOutMsg) {

        Toast.makeText(mContext, timeOutMsg, Toast.LENGTH_SHORT).show();
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(TimeoutCallback.class);
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData("LOADMORE");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page makes getData ask for a fresh Page's index plus one, instead of
        // continuing after the last page loaded.
        page = new Page();
        getData("REFRESH");
    }


    /**
     * Example: if the server last reported page index 3, load-more sends pageIndex "4", because
     * the addition happens before the string join.
     */
    public void getData(String mRereshStatus) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", page.getPageindex() + 1 + "");
        HttpHelper.getInstance(mContext).request(TAG,
                new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT, mRereshStatus),
                Apis.RECORD_INCOME, map, this);
    }

}
