/*
 * Shows a paged, pull-to-refresh list of team members for one TEAM level from Apis.MINE_TEAM.
 * getData sends the level from the TEAM value and the page index after the current Page's, tagging
 * the request "REFRESH" or "LOADMORE". Refresh and reload reset to a new Page, the first load uses
 * the Page created with the fragment, and load-more keeps the current one. Success parses
 * "agentPromoteLogsList" into MyTeam items and hands them with the new Page to the base class's
 * refreshInit; each failure callback toasts the message and, for a refresh, shows an error or
 * timeout page, otherwise only ends the load-more footer.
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
import com.tg.zhenxiangle.adapter.TeamAdapter;
import com.tg.zhenxiangle.domain.TEAM;
import com.tg.zhenxiangle.fragment.base.BaseFragment;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.MyTeam;
import com.tg.zhenxiangle.model.bean.Page;
import com.tg.zhenxiangle.util.json.JsonTools;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;
import com.tg.zhenxiangle.util.loadpage.LoadingCallback;
import com.tg.zhenxiangle.util.loadpage.TimeoutCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamFragment
        extends BaseFragment
        implements HttpCallbackListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_team)
    ListView lvTeam;
    private Context mContext;
    private TeamAdapter mAdapter;
    /**
     * Package-visible, unlike the other fields; starts empty, is given to the adapter in initView,
     * and is replaced wholesale on each successful response.
     */
    List<MyTeam> listData = new ArrayList();

    private Page page = new Page();
    /**
     * Level for which the list is fetched, fixed at construction and sent as "level" with every
     * request.
     */
    private TEAM team;

    public TeamFragment(TEAM team) {
        this.team = team;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = getActivity();
        initView();
    }

    /**
     * Wires the adapter over the initial empty list, then registers this fragment for both refresh
     * gestures.
     */
    private void initView() {
        mAdapter = new TeamAdapter(mContext);
        lvTeam.setAdapter(mAdapter);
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
     * Example: a Page reporting index 1 after the first load makes the next load-more send
     * pageIndex "2" with the same level value.
     */
    public void getData(final String refreshType) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("level", team.getType());
        mapParameter.put("pageIndex", String.valueOf(page.getPageindex() + 1));
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT, refreshType), Apis.MINE_TEAM, mapParameter, this);
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object response) {
        // Switches the load-page back to content before the rows are parsed, which clears a
        // loading state set by onReload.
        loadService.showSuccess();
        BaseResponse baseResponse = (BaseResponse) response;
        listData = JsonTools.parseJsonArray(baseResponse.getData().get("agentPromoteLogsList").toString(), MyTeam.class);
        page = baseResponse.getPage();

        refreshInit(requestInfo, baseResponse, refreshLayout, listData, page, mAdapter, 10);
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object response) {
        BaseResponse baseResponse = (BaseResponse) response;
        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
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
        // Timeouts differ from the other failure callbacks only in showing TimeoutCallback instead
        // of ErrorCallback for a refresh.
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(TimeoutCallback.class);
        } else {
            refreshLayout.finishLoadMore();//加载失败
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // No page reset, so this continues from the last loaded page.
        getData("LOADMORE");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = new Page();
        getData("REFRESH");
    }

    @Override
    protected void loadData() {
        // The first load goes through initData as a refresh on the Page created with the fragment.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    public int isLoading() {
        return 0;
    }

}
