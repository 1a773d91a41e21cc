/*
 * Base for screens that inflate their layout once, bind views with ButterKnife and can wrap all or
 * part of that view in a LoadSir layer that shows content, empty or error states. isLoading()
 * picks the wrap: -1 means none, 0 wraps the whole view in onCreateView, and any other value is
 * the id of a child view wrapped in onActivityCreated. init runs after that registration and
 * before LazyLoadFragment's lazy-load check, so subclasses can already use loadService there.
 * refreshInit applies one page of results to a list inside a SmartRefreshLayout.
 */
package com.tg.zhenxiangle.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tg.zhenxiangle.MyApplication;
import com.tg.zhenxiangle.adapter.BaseAdapter.BaseNetprofitApdater;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.Page;
import com.tg.zhenxiangle.util.loadpage.EmptyCallback;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;

import java.util.List;

public abstract class BaseFragment extends LazyLoadFragment implements Callback.OnReloadListener {


    protected abstract int getLayoutId();//获取布局id

    protected abstract void init(Bundle savedInstanceState);//初始化其它数据或视图

    protected Context ctx;
    public MyApplication application;
    public String TAG;
    protected LayoutInflater inflater;
    private ViewGroup container;
    protected View mView;
    public LoadService loadService;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = getActivity();
        application = (MyApplication) getActivity().getApplication();
        TAG = this.getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        this.container = container;
        // The inflated view is kept in mView, so a later view recreation, such as a return from
        // the back stack, reuses the old views instead of inflating again.
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false);
        }
        // Binding runs on every call, including when mView is reused.
        ButterKnife.bind(this, mView);
        if (isLoading() == 0) {
            // A recreated view reuses the wrapper that already holds the cached view.
            if (loadService == null) {
                loadService = LoadSir.getDefault().register(mView, this);//注册LoadSir
            }
            return loadService.getLoadLayout();
        } else {
            return mView;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Registration happens once per instance, and only for a positive or other non-sentinel
        // id; 0 was already handled in onCreateView.
        if (isLoading() != -1 && isLoading() != 0 && loadService == null) {
            loadService = LoadSir.getDefault().register(mView.findViewById(isLoading()), this);//注册LoadSir
        }
        // init runs before super.onActivityCreated because the superclass may call loadData right
        // away, and loadData may rely on what init sets up.
        init(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * 默认不加载
     */
    public int isLoading() {
        // Subclasses return 0 to wrap the whole view, or a view id inside mView to wrap only that
        // part.
        return -1;
    }

    /**
     * 刷新页面
     */
    public void refreshInit(RequestInfo requestInfo, BaseResponse baseResponse,
                            SmartRefreshLayout smart_refresh_layout, List mList, Page page, BaseNetprofitApdater mAdapter, int per_page) {
        // The content state is shown first so a previous empty or error state is cleared; the
        // branches below may switch it again.
        loadService.showSuccess();
        // A null list or page ends both spinners and shows the error layer, whether this was a
        // refresh or a load-more.
        if (mList == null || page == null) {
            smart_refresh_layout.finishLoadMore();
            smart_refresh_layout.finishRefresh();
            loadService.showCallback(ErrorCallback.class);
            return;
        }
        // REFRESH replaces the adapter's items and LOADMORE appends to them; any other status
        // leaves the list as it is after showSuccess.
        if (requestInfo.getStatusRefresh().equals("REFRESH")) {
            smart_refresh_layout.finishRefresh();
            if (mList.size() > 0) {
                mAdapter.setItems(mList);
                // A short page means there is no further page; with per_page 20, a page of 12
                // items turns load-more off and a page of 20 turns it on.
                if (mList.size() < per_page) {
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableLoadMore(true);
                }
            } else {
                smart_refresh_layout.setEnableLoadMore(false);
                loadService.showCallback(EmptyCallback.class);
            }
        } else if (requestInfo.getStatusRefresh().equals("LOADMORE")) {
            smart_refresh_layout.finishLoadMore();
            mAdapter.addItems(mList);
            // An empty appended page also turns load-more off, since 0 is less than any positive
            // per_page.
            if (mList.size() < per_page) {
                smart_refresh_layout.setEnableLoadMore(false);
            }
        }
    }
}
