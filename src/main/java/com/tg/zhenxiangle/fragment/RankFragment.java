/*
 * Shows a paged withdrawal ranking list that has load-more but no pull-to-refresh. init stores the
 * activity as context and sets up the header, adapter and refresh layout, and loadData then
 * requests the first page. Each request carries "REFRESH" or "LOADMORE" in its RequestInfo, and
 * every callback reads that tag back. A failed first load switches loadService to an error or
 * timeout page, while a failed load-more only stops the footer. On success the page reported by
 * the server replaces the local one, so the next request asks for the page after it.
 */
package com.tg.zhenxiangle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.adapter.WithdrawRankAdapter;
import com.tg.zhenxiangle.customview.dialog.LoadView;
import com.tg.zhenxiangle.fragment.base.BaseFragment;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.Page;
import com.tg.zhenxiangle.model.bean.Withdraw;
import com.tg.zhenxiangle.util.json.JsonTools;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;
import com.tg.zhenxiangle.util.loadpage.LoadingCallback;
import com.tg.zhenxiangle.util.loadpage.TimeoutCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankFragment extends BaseFragment implements HttpCallbackListener, Callback.OnReloadListener, OnLoadMoreListener, AdapterView.OnItemClickListener {


    @BindView(R.id.common_head_left)
    RelativeLayout rlyt_left;
    @BindView(R.id.common_head_title)
    TextView tvTitle;
    @BindView(R.id.common_head_right_tv)
    TextView tvRight;

    @BindView(R.id.withdrawrank_listview)
    ListView lvCashout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initView and passed to refreshInit with each batch of results.
     */
    private WithdrawRankAdapter mAdapter;
    LoadView loadView;//加载动画
    /**
     * Holds the last page the server reported; getData always asks for its index plus one.
     */
    private Page page = new Page();
    private Context mContext;
    private ArrayList listData;


    @Override
    protected void loadData() {

        initDate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawrank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = getActivity();

        initView();

    }

    private void initView() {

        // mContext must already be set by init, because LoadView, the adapter and every later
        // request use it.
        loadView = new LoadView(mContext);
        tvTitle.setText(getString(R.string.title_withdrawrank));
        rlyt_left.setVisibility(View.GONE);
        mAdapter = new WithdrawRankAdapter(mContext);
        lvCashout.setAdapter(mAdapter);
        // Only load-more is wired here; the first page is fetched again through onReload instead.
        refreshLayout.setEnableRefresh(false);//禁用下拉
        refreshLayout.setOnLoadMoreListener(this);
    }


    private void initDate() {

        getData("REFRESH");
    }


    /**
     * Addition runs before string concatenation, so an index of 2 gives "3", not "21". The answer
     * comes back to this fragment's HttpCallbackListener methods, carrying the status passed in
     * here.
     */
    public void getData(String mRereshStatus) {

        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", page.getPageindex() + 1 + "");
        HttpHelper.getInstance(mContext).request(TAG,
                new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT, mRereshStatus),
                Apis.RANK_WITHDRAWLIST, map, this);
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object response) {
        BaseResponse res = (BaseResponse) response;
        // The response data must hold a withdrawList array; its JSON text is parsed into Withdraw
        // items.
        List list = JsonTools.parseJsonArray(res.getData().getAsJsonArray("withdrawList").toString(), Withdraw.class);
        page = res.getPage();

        // refreshInit is inherited and receives the request status, layout, new items, page and
        // adapter, with 20 as its last argument.
        refreshInit(requestInfo, res, refreshLayout, list, page, mAdapter, 20);

    }


    @Override
    public void onFailure(RequestInfo requestInfo, Object response) {

        BaseResponse res = (BaseResponse) response;
        Toast.makeText(mContext, res.getMessage(), Toast.LENGTH_SHORT).show();
        // The stored status decides whether the whole screen shows an error page or only the
        // load-more footer stops.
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
            // A timed-out first load shows TimeoutCallback rather than the ErrorCallback used by
            // the other failures.
            loadService.showCallback(TimeoutCallback.class);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public int isLoading() {
        // Returns the id of the view that the full-screen loading states cover.
        return R.id.refreshLayout;//需要全屏加载的View的id值
    }

    @Override
    public void onReload(View v) {
        // Shows the loading state and resets page, so the request asks for the first page again
        // rather than the one after the last page loaded.
        loadService.showCallback(LoadingCallback.class);
        page = new Page();
        getData("REFRESH");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData("LOADMORE");
    }

}
