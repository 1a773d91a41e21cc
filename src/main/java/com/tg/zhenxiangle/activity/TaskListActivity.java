/*
 * Shows a paged list of items whose kind comes from a TYPE extra. It loads pages from the server
 * through HttpHelper and feeds them to a TaskListAdapter. init registers the refresh layout with
 * LoadSir, builds the grid and adapter for the type, then requests the first page.
 * Pull-to-refresh, reload and a result from the detail screen reset the shared Page and request
 * again, while load-more keeps it so the next index is asked for. Responses arrive through the
 * HttpCallbackListener methods, which choose between full-screen error views and ending the
 * load-more spinner by the request's REFRESH or LOADMORE tag.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.adapter.BaseAdapter.BaseRecyleAdapter;
import com.tg.zhenxiangle.adapter.TaskListAdapter;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.ApiSDE;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.HelpContentDTO;
import com.tg.zhenxiangle.model.bean.MyTask;
import com.tg.zhenxiangle.model.bean.Page;
import com.tg.zhenxiangle.util.json.JsonTools;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;
import com.tg.zhenxiangle.util.loadpage.LoadingCallback;
import com.tg.zhenxiangle.util.loadpage.TimeoutCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskListActivity extends BaseActivity implements BaseRecyleAdapter.RecycleClickListener, Callback.OnReloadListener, HttpCallbackListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.common_head_left)
    RelativeLayout rlytBack;
    @BindView(R.id.common_head_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyle_tasklist)
    RecyclerView recyle_tasklist;

    /**
     * Paging state: getData sends its index plus one. It is replaced by a fresh Page before every
     * full refresh and overwritten by the page returned with each successful response.
     */
    private Page page = new Page();
    private Context mContext;
    private TaskListAdapter mAdapter;
    /**
     * Holds only the most recently parsed page of items, since each successful response reassigns
     * it before it is handed to refreshInit with the adapter.
     */
    private List listData = new ArrayList<>();
    /**
     * Read from the "data" extra in initView. It decides the layout, endpoint, request code,
     * parsed item class and the screen opened on click.
     */
    private TYPE type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tasklist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        // The load service must exist before any callback can use it. initView must set type
        // before initData calls getData, which reads it.
        initLoad();
        initView();
        initData();
    }

    private void initLoad() {
        // Wraps the refresh layout so LoadSir can swap it for loading, error or timeout views.
        // This activity is the reload listener, so tapping such a view calls onReload.
        loadService = LoadSir.getDefault().register(findViewById(R.id.refreshLayout),this);
    }

    private void initData() {
        getData("REFRESH");
    }

    private void initView() {
        // The caller must put a TYPE under "data"; without it, getTitle is called on null and
        // throws.
        type = (TYPE) getIntent().getSerializableExtra("data");
        tv_title.setText(type.getTitle());

        // help gets one column with vertical dividers; photo, link and video get two columns. Only
        // these four values set a layout manager.
        switch (type) {
            case help:
                recyle_tasklist.setLayoutManager(new GridLayoutManager(this, 1));
                recyle_tasklist.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                break;
            case photo:
                recyle_tasklist.setLayoutManager(new GridLayoutManager(this, 2));
                break;
            case link:
                recyle_tasklist.setLayoutManager(new GridLayoutManager(this, 2));
                break;
            case video:
                recyle_tasklist.setLayoutManager(new GridLayoutManager(this, 2));
                break;
        }
        mAdapter = new TaskListAdapter(mContext, type);
        mAdapter.setRecycleClickListener(this);

        recyle_tasklist.setAdapter(mAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Sends the type's call_index and the next page number; for example, a Page whose getPageindex
     * returns 0 sends pageIndex "1". Help lists use the help-centre endpoint with
     * REQUEST_CODE_HELPCENTER, and every other type uses the child-list endpoint with request code
     * 2. refreshStatus rides in the RequestInfo so the callbacks can tell a full refresh from a
     * load-more.
     */
    public void getData(String refreshStatus) {
        HashMap<String, String> map = new HashMap<>();
        map.put("call_index", type.getType());
        map.put("pageIndex", String.valueOf((page.getPageindex() + 1)));
        if (type == TYPE.help) {
            HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_HELPCENTER, refreshStatus), Apis.MINE_HELPER, map, this);
        } else {
            HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(2, refreshStatus), Apis.HOME_CHICLD_LIST, map, this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's items, which onSuccess parsed as HelpContentDTO for help
        // and as MyTask otherwise. The other types open TaskDetailActivity for result with request
        // code 1, so that onActivityResult can reload.
        switch (type) {
            case help:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                if (ApiSDE.DEV_TYPE == ApiSDE.RELEASE_TYPE) {
                    intent.putExtra("data", ((HelpContentDTO) mAdapter.getItemList().get(position)).getUrl());
                } else {
                    intent.putExtra("data", ((HelpContentDTO) mAdapter.getItemList().get(position)).getUrl());
                }
                startActivity(intent);
                break;
            default:
                intent = new Intent(mContext, TaskDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("data", (MyTask) mAdapter.getItemList().get(position));
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onLongClick(View view, int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen finishing with result code 1 makes the list reload from the start, so
        // paging is reset before a REFRESH request.
        if (requestCode == 1 && resultCode == 1) {
            page = new Page();
            getData("REFRESH");
        }
    }

    @Override
    @OnClick(R.id.common_head_left)
    public void back() {
        finish();
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object o) {
        // Success replaces any loading or error view before binding.
        loadService.showSuccess();
        BaseResponse response = (BaseResponse) o;
        // The request code picks the JSON array key and item class: "helpList" as HelpContentDTO,
        // or "missionList" as MyTask.
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_HELPCENTER) {
            listData = JsonTools.parseJsonArray(response.getData().get("helpList").toString(), HelpContentDTO.class);
        }
        if (requestInfo.getRequestCode() == 2) {
            listData = JsonTools.parseJsonArray(response.getData().get("missionList").toString(), MyTask.class);
        }
        // The server's page replaces the local one so the next load-more asks for the following
        // index.
        page = response.getPage();
        refreshInit(requestInfo, response, refreshLayout, listData,page, mAdapter,10);

    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object o) {
        BaseResponse response = (BaseResponse) o;
        Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
        // A failed REFRESH swaps the list for the error view, whose tap calls onReload. A failed
        // load-more only stops the footer spinner and keeps the loaded items.
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String s) {
        // An invalid token shows the message and closes the screen instead of offering a retry.
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(RequestInfo requestInfo, String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            // On refresh, timeouts get their own view, separate from general errors.
            loadService.showCallback(TimeoutCallback.class);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onReload(View view) {
        // Shows the loading view, then restarts paging from a fresh Page.
        loadService.showCallback(LoadingCallback.class);
        page = new Page();
        getData("REFRESH");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps the current page so getData asks for the following index.
        getData("LOADMORE");

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = new Page();
        getData("REFRESH");

    }
}
